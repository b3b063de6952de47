package unnamed;

/** A reflected callable. */
public interface ReflectedCallable {

    /** Its descriptor. */
    CallableDescriptor getDescriptor();

    /** The caller that invokes it. */
    Caller getCaller();

    /**
     * Whether it is bound to a receiver: parameter i is then its caller's parameter i + 1, and the
     * caller's underlying types leave out the receiver's slice 0.
     */
    boolean isBound();
}
