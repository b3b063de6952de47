package unnamed;

import java.util.NoSuchElementException;

public final class xj {

    private xj() {
    }

    /** The array's only element. */
    public static Object A(Object[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        if (array.length > 1) {
            throw new IllegalArgumentException("Array has more than one element.");
        }
        return array[0];
    }
}
