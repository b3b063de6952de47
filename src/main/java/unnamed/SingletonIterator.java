/*
 * Returns its one element on the first next call, then reports no more elements and throws
 * NoSuchElementException on any further next call.
 */
package unnamed;

import java.util.NoSuchElementException;

/** An iterator over one element. */
public final class SingletonIterator extends UnmodifiableIterator {
    private final Object element;
    private boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
