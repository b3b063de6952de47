package unnamed;

import java.util.NoSuchElementException;

/** An iterator over one element. */
public final class sl3 extends vn7 {
    private final Object element;
    private boolean done;

    public sl3(Object element) {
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
