/*
 * Computes, on each invoke, the type of one reflected parameter taken from its ReflectedParameter.
 * Mode 0 asks DescriptorUtils. Otherwise, a dispatch receiver of a declaration with kind 2 takes
 * the Java class of its container. Every other parameter reads Java types from the callable's
 * Caller: it slices them for a ValueClassAwareCaller, takes a parameter group for a
 * ParameterGroupsCaller, or indexes the plain type list. Nothing is cached, so repeated calls redo
 * the work.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Mode 0 returns DescriptorUtils.getType of the declaration. Any other mode resolves a reflection Type
 * for index context.index.
 */
public final class ReflectionTypeSupplier implements LazyProducer {

    public final int mode;
    /**
     * Supplies the descriptor, the parameter index and the callable that owns it.
     */
    public final ReflectedParameter context;

    public ReflectionTypeSupplier(ReflectedParameter context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {

        int mode = this.mode;
        ReflectedParameter context = this.context;
        switch (mode) {
            case 0:
                // Returns the descriptor's type, not a Java reflection Type.
                return DescriptorUtils.getType(context.getDescriptor());
            default:
                ParameterDescriptor declaration = context.getDescriptor();
                int index = context.index;
                ReflectedCallable caller = context.callable;
                // Stays null only when reportUnsupported returns instead of throwing.
                Object instantiated = null;

                // The receiver path needs all three: a ReceiverParameterDescriptor declaration, a match with
                // DescriptorUtils.getDispatchReceiverParameter of the caller, and getKind() of 2.
                if (declaration instanceof ReceiverParameterDescriptor && NullSafe.areEqual(DescriptorUtils.getDispatchReceiverParameter(caller.getDescriptor()), declaration) && caller.getDescriptor().getKind() == 2) {
                    // Receiver type taken from the Java class of the containing declaration
                    DeclarationDescriptor receiverParameter = caller.getDescriptor().getContainingDeclaration();
                    // Throws NullPointerException when the declaration has no container.
                    receiverParameter.getClass();

                    // The container must be a ClassDescriptor, otherwise the cast throws
                    // ClassCastException.
                    Class klass = DescriptorUtils.getJavaClass((ClassDescriptor) receiverParameter);
                    if (klass != null) {
                        instantiated = klass;
                    } else {
                        // If ReflectionErrors.reportUnsupported returns, the result stays null.
                        ReflectionErrors.reportUnsupported(declaration, "Cannot determine receiver Java type of inherited declaration: ");
                    }
                } else {
                    // The Caller decides how a parameter index maps to underlying Java parameter
                    // types.
                    Caller container = caller.getCaller();
                    if (container instanceof ValueClassAwareCaller) {
                        List typeArguments;
                        Type[] typesArray;

                        // The index shifts by one and the range is rebased past the end of slice 0.
                        // If slice 0 ends at 1 and slice index+1 spans 3 to 4, the slice is 1 to 2.
                        if (caller.isBound()) {
                            IntRange x = ((ValueClassAwareCaller)container).getParameterSlice(index + 1);
                            IntRange y = ((ValueClassAwareCaller)container).getParameterSlice(0);
                            // l counts the positions up to the end of slice 0, which is the amount
                            // every later slice is shifted down by.
                            int l = y.getLast() + 1;
                            int i = x.getFirst();
                            int j = x.getLast();

                            typeArguments = CollectionsKt.slice(((ValueClassAwareCaller)container).caller.getParameterTypes(), new IntRange(i - l, j - l));
                        } else {
                            // Unbound callables use the slice for index as it stands, with no
                            // shift.
                            typeArguments = CollectionsKt.slice(((ValueClassAwareCaller)container).caller.getParameterTypes(), ((ValueClassAwareCaller)container).getParameterSlice(index));
                        }

                        // Converts the sliced types to an array; an empty slice yields length 0
                        // and hits the throw below.
                        typesArray = (java.lang.reflect.Type[]) ((Collection)typeArguments).toArray(new java.lang.reflect.Type[0]);

                        typesArray = Arrays.copyOf(typesArray, typesArray.length);

                        int count = typesArray.length;
                        java.lang.reflect.Type compoundType;
                        // An empty list throws ReflectionInternalError, one type is returned as is, and several
                        // are wrapped in CompoundType.
                        if (count == 0) {
                            throw new ReflectionInternalError("Expected at least 1 type for compound type");
                        } else if (count != 1) {
                            compoundType = new CompoundType(typesArray);
                        } else {
                            // ArraysKt.single returns the lone element; the count check has
                            // already ruled out empty or longer arrays.
                            compoundType = (java.lang.reflect.Type)ArraysKt.single(typesArray);
                        }

                        instantiated = compoundType;
                    } else if (container instanceof ParameterGroupsCaller) {
                        // Takes the group at index; an index past the last group throws
                        // IndexOutOfBoundsException from the list.
                        Class[] classes = (Class[]) ((Collection) ((ParameterGroupsCaller)container).parameterGroups.get(index)).toArray(new Class[0]);

                        // Copying keeps the Class[] runtime type, which array covariance lets the
                        // code hold as Type[].
                        Type[] typesArray = Arrays.copyOf(classes, classes.length);

                        int count = typesArray.length;
                        Type compoundType;
                        if (count == 0) {
                            throw new ReflectionInternalError("Expected at least 1 type for compound type");
                        } else if (count != 1) {
                            compoundType = new CompoundType(typesArray);
                        } else {
                            compoundType = (Type)ArraysKt.single(typesArray);
                        }

                        instantiated = compoundType;
                    } else {
                        // Any other Caller yields the entry at index from getParameterTypes, with
                        // no compound wrapping.
                        instantiated = container.getParameterTypes().get(index);
                    }
                }

                return instantiated;

        }
    }
}
