package unnamed;

/** A callable declaration. */
public interface sa0 extends jc1 {

    sa0 a();

    /** Its kind: 1 declaration, 2 fake override (inherited), 3 delegation, 4 synthesized. */
    int V();

    /** The declaration that contains it. */
    jc1 h_2();

    qx3 getDispatchReceiverParameter();
}
