package unnamed;

import java.util.LinkedHashMap;

/**
 * Builds a copy of a function declaration, by default in the same owner under the same name. The
 * copy is a new declaration (its own original), initialized with the same parts and user data.
 */
public final class gt2 {

    private final jt2 descriptor;
    private jc1 owner;
    private st4 name;

    gt2(jt2 descriptor) {
        this.descriptor = descriptor;
        this.owner = descriptor.containingDeclaration;
    }

    public gt2 setOwner(jc1 owner) {
        this.owner = owner;
        return this;
    }

    public gt2 setName(st4 name) {
        this.name = name;
        return this;
    }

    public jt2 build() {
        jt2 d = descriptor;
        jt2 copy = d.createSubstitutedCopy(d.kind, d.annotations, owner, null, name, d.source);
        copy.initialize(d.extensionReceiverParameter, d.dispatchReceiverParameter, d.contextReceiverParameters,
                d.typeParameters, d.unsubstitutedValueParameters, d.returnType, d.modality, d.visibility);
        if (d.H0 != null) {
            copy.H0 = new LinkedHashMap(d.H0);
        }
        return copy;
    }
}
