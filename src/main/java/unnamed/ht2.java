package unnamed;

/** A function declaration. */
public interface ht2 extends sa0 {

    ht2 a_4();

    ht2 getOriginal();

    gt2 newCopyBuilder();
}
