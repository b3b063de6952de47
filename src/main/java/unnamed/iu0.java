package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class iu0 {

    private iu0() {
    }

    /** The elements of list at the indices of range, in its order. */
    public static List Q(List list, si3 range) {
        List slice = new ArrayList();
        for (int i = range.x; range.z > 0 ? i <= range.y : i >= range.y; i += range.z) {
            slice.add(list.get(i));
        }
        return slice;
    }
}
