package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetUnion {

    private SetUnion() {
    }

    /** A new set of set's elements, then those of elements it lacks, in their order. */
    public static Set plus(Set set, Iterable elements) {
        Set union = new LinkedHashSet(set);
        for (Object element : elements) {
            union.add(element);
        }
        return union;
    }
}
