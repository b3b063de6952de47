package unnamed;

public final class jk3 {

    private jk3() {
    }

    /** Whether a and b are equal, both null counting as equal: NullSafe.areEqual. */
    public static boolean c(Object a, Object b) {
        return NullSafe.areEqual(a, b);
    }
}
