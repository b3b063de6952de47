package unnamed;

/** The order table that ActionItem.compareOrder reads. */
public final class tz7 {
    public static final ka4 a = new ka4();
}
