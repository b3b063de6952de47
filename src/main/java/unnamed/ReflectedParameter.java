/*
 * Holds a parameter's callable, its position within it and its descriptor, all fixed at
 * construction; the descriptor is read through getDescriptor.
 */
package unnamed;

/** Parameter index of callable, declared by its descriptor. */
public final class ReflectedParameter {

    public final ReflectedCallable callable;
    public final int index;
    private final ParameterDescriptor descriptor;

    public ReflectedParameter(ReflectedCallable callable, int index, ParameterDescriptor descriptor) {
        this.callable = callable;
        this.index = index;
        this.descriptor = descriptor;
    }

    public ParameterDescriptor getDescriptor() {
        return descriptor;
    }
}
