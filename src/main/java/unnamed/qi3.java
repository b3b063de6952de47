package unnamed;

/** The ints from x to y. */
public final class qi3 extends si3 {

    public qi3(int first, int last) {
        super(first, last, 1);
    }
}
