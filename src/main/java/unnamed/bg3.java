package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * An immutable set: its iterator refuses remove, and AbstractCollection refuses add, so every
 * change is refused.
 */
public abstract class bg3 extends AbstractSet<Object> {

    /** An iterator over the members. */
    public abstract vn7 s_2();

    /** Whether the set is a view of part of a larger collection. */
    public abstract boolean r();

    /** The members as an immutable list. */
    public abstract nf3 h();

    /** Copies the members into dst from offset on and returns the next free offset. */
    public abstract int n(int offset, Object[] dst);

    @Override
    public final Iterator<Object> iterator() {
        return s_2();
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        n(0, result);
        return result;
    }
}
