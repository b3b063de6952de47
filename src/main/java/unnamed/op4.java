package unnamed;

public final class op4 {

    /** The empty annotations. */
    public static final rd y = new rd();

    private op4() {
    }
}
