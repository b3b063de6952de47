package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * An immutable set: its iterator refuses remove, and AbstractCollection refuses add, so every
 * change is refused.
 */
public abstract class ImmutableSet extends AbstractSet<Object> {

    /** An iterator over the members. */
    public abstract UnmodifiableIterator unmodifiableIterator();

    /** Whether the set is a view of part of a larger collection. */
    public abstract boolean isPartialView();

    /** The members as an immutable list. */
    public abstract ImmutableList asList();

    /** Copies the members into dst from offset on and returns the next free offset. */
    public abstract int copyIntoArray(int offset, Object[] dst);

    @Override
    public final Iterator<Object> iterator() {
        return unmodifiableIterator();
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size()];
        copyIntoArray(0, result);
        return result;
    }
}
