package unnamed;

import java.util.List;

public final class ListFactory {

    private ListFactory() {
    }

    /** An immutable list of the one element: ItemLists.single. */
    public static List listOf(Object element) {
        return ItemLists.single(element);
    }
}
