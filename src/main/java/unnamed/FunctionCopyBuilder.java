package unnamed;

import java.util.LinkedHashMap;

/**
 * Builds a copy of a function declaration in the same owner, by default under the same name. The
 * copy is a new declaration (its own original), initialized with the same parts and user data.
 */
public final class FunctionCopyBuilder {

    private final FunctionDescriptorImpl descriptor;
    private Name name;

    FunctionCopyBuilder(FunctionDescriptorImpl descriptor) {
        this.descriptor = descriptor;
    }

    public FunctionCopyBuilder setName(Name name) {
        this.name = name;
        return this;
    }

    public FunctionDescriptorImpl build() {
        FunctionDescriptorImpl d = descriptor;
        FunctionDescriptorImpl copy = d.createSubstitutedCopy(d.kind, d.annotations, d.containingDeclaration, null, name, d.source);
        copy.initialize(d.extensionReceiverParameter, d.dispatchReceiverParameter, d.contextReceiverParameters,
                d.typeParameters, d.unsubstitutedValueParameters, d.returnType, d.modality, d.visibility);
        if (d.userDataMap != null) {
            copy.userDataMap = new LinkedHashMap(d.userDataMap);
        }
        return copy;
    }
}
