package unnamed;

public final class ArrayLookup {
    private ArrayLookup() {
    }

    /** Whether array holds item (by equals; null matches null). */
    public static boolean contains(Object item, Object[] array) {
        for (Object element : array) {
            if (NullSafe.areEqual(element, item)) {
                return true;
            }
        }
        return false;
    }
}
