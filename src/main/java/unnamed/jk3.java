package unnamed;

public final class jk3 {

    private jk3() {
    }

    /** Whether a and b are equal, both null counting as equal. */
    public static boolean c(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
