package unnamed;

/** A type substitutor. */
public final class gl7 {

    /** The empty substitutor: it substitutes nothing. */
    public static final gl7 b = new gl7();

    private gl7() {
    }
}
