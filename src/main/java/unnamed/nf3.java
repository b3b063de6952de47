package unnamed;

import java.util.AbstractList;

/** An immutable list: AbstractList refuses every change. */
public final class nf3 extends AbstractList<Object> {
    private final Object[] elements;

    private nf3(Object... elements) {
        this.elements = elements;
    }

    /** A list of one element. */
    public static nf3 z(Object element) {
        return new nf3(element);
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
