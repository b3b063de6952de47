package unnamed;

/** A reflected callable. */
public interface ir3 {

    /** Its descriptor. */
    sa0 r();

    /** The caller that invokes it. */
    fb0 o();

    /**
     * Whether it is bound to a receiver: parameter i is then its caller's parameter i + 1, and the
     * caller's underlying types leave out the receiver's range d(0).
     */
    boolean u();
}
