package unnamed;

/** A declaration: named, with the declaration it was made from. */
public interface jc1 {

    jc1 a_3();

    st4 getName();
}
