/*
 * Immutable set of exactly one non-null element; membership, hashing, copying and printing all
 * defer to that element.
 */
package unnamed;

public final class SingletonImmutableSet extends ImmutableSet {

    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        // A null element throws NullPointerException here.
        element.getClass();
        this.element = element;
    }

    @Override
    public final boolean contains(Object object) {
        // contains(null) is false, since the stored element is never null.
        return this.element.equals(object);
    }

    // Iterator over the single element
    @Override
	public final UnmodifiableIterator unmodifiableIterator() {
		return new SingletonIterator(this.element);
	}

    @Override
	public final int size() {
		return 1;
	}

	@Override
	public final boolean isPartialView() {
		return false;
	}

	@Override
	public final ImmutableList asList() {
		return ImmutableList.of(this.element);
	}

	// Stores the element at the given offset and returns the next free offset
	@Override
	public final int copyIntoArray(int offset, Object[] dst) {
		// With offset 3 the element lands in dst[3] and 4 is returned; an offset outside dst
		// throws ArrayIndexOutOfBoundsException.
		dst[offset] = this.element;
		return offset + 1;
	}

	@Override
	public final int hashCode() {
		return this.element.hashCode();
	}

	@Override
	public final String toString() {
		return "[" + this.element.toString() + "]";
	}
}
