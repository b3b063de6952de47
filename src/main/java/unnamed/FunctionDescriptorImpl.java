/*
 * Base function declaration that holds its identity fields, fixed at construction, and the
 * signature parts that initialize fills in afterwards. A subclass supplies createSubstitutedCopy;
 * FunctionCopyBuilder.build calls it and then calls initialize on the copy with this descriptor's
 * parts, so initialize must have run on the source first or the copy gets null parts.
 * getOriginalFunction falls back to this when no original was passed.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A function declaration: what it was made with, and the parts initialize gives it. The constructor
 * keeps its arguments unchecked, nulls included; subclasses check them.
 */
public abstract class FunctionDescriptorImpl implements FunctionDescriptor {

    /**
     * Returned by getKind and passed unchanged to each copy.
     */
    protected final int kind;
    protected final Annotations annotations;
    protected final DeclarationDescriptor containingDeclaration;
    /**
     * Null means this descriptor is its own original, as getOriginalFunction shows; copies pass
     * null here, so each copy is its own original.
     */
    protected final FunctionDescriptor original;
    protected final Name name;
    protected final SourceElement source;

    /**
     * The fields from here down are null until initialize runs, and initialize overwrites all of
     * them on every call.
     */
    protected ReceiverParameterDescriptor extensionReceiverParameter;
    protected ReceiverParameterDescriptor dispatchReceiverParameter;
    protected List contextReceiverParameters;
    protected List typeParameters;
    protected List unsubstitutedValueParameters;
    protected TypeRef returnType;
    protected Modality modality;
    protected Visibility visibility;

    /** The user data, or null when there is none. */
    protected Map userDataMap;

    protected FunctionDescriptorImpl(int kind, Annotations annotations, DeclarationDescriptor containingDeclaration, FunctionDescriptor original, Name name, SourceElement source) {
        this.kind = kind;
        this.annotations = annotations;
        this.containingDeclaration = containingDeclaration;
        this.original = original;
        this.name = name;
        this.source = source;
    }

    @Override
    public Name getName() {
        return name;
    }

    /** The original, or this descriptor when it has none. */
    @Override
    public FunctionDescriptor getOriginalFunction() {
        return original == null ? this : original;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public DeclarationDescriptor getContainingDeclaration() {
        return containingDeclaration;
    }

    @Override
    public ReceiverParameterDescriptor getDispatchReceiverParameter() {
        return dispatchReceiverParameter;
    }

    public void initialize(
            ReceiverParameterDescriptor extensionReceiverParameter,
            ReceiverParameterDescriptor dispatchReceiverParameter,
            List contextReceiverParameters,
            List typeParameters,
            List unsubstitutedValueParameters,
            TypeRef returnType,
            Modality modality,
            Visibility visibility) {
        // Keeps the lists passed in rather than copies of them, so later changes to a passed list
        // show through this descriptor and any copy built from it.
        this.extensionReceiverParameter = extensionReceiverParameter;
        this.dispatchReceiverParameter = dispatchReceiverParameter;
        this.contextReceiverParameters = contextReceiverParameters;
        this.typeParameters = typeParameters;
        this.unsubstitutedValueParameters = unsubstitutedValueParameters;
        this.returnType = returnType;
        this.modality = modality;
        this.visibility = visibility;
    }

    /**
     * A builder of copies; TypeSubstitutor.EMPTY, the only substitutor, leaves the types as they are.
     */
    protected FunctionCopyBuilder newCopyBuilder(TypeSubstitutor substitutor) {
        // The substitutor is ignored; the builder reads this descriptor's fields when build runs,
        // not when the builder is made.
        return new FunctionCopyBuilder(this);
    }

    public abstract FunctionDescriptorImpl createSubstitutedCopy(
            int kind, Annotations annotations, DeclarationDescriptor newOwner, FunctionDescriptor original, Name newName, SourceElement source);
}
