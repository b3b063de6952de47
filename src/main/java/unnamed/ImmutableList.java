package unnamed;

import java.util.AbstractList;

/** An immutable list: AbstractList refuses every change. */
public final class ImmutableList extends AbstractList<Object> {
    private final Object[] elements;

    private ImmutableList(Object... elements) {
        this.elements = elements;
    }

    /** A list of one element. */
    public static ImmutableList of(Object element) {
        return new ImmutableList(element);
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
