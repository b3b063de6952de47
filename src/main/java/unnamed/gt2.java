package unnamed;

import java.util.LinkedHashMap;

/**
 * Builds a copy of a function declaration in the same owner, by default under the same name. The
 * copy is a new declaration (its own original), initialized with the same parts and user data.
 */
public final class gt2 {

    private final jt2 descriptor;
    private st4 name;

    gt2(jt2 descriptor) {
        this.descriptor = descriptor;
    }

    public gt2 setName(st4 name) {
        this.name = name;
        return this;
    }

    public jt2 build() {
        jt2 d = descriptor;
        jt2 copy = d.createSubstitutedCopy(d.kind, d.annotations, d.containingDeclaration, null, name, d.source);
        copy.initialize(d.extensionReceiverParameter, d.dispatchReceiverParameter, d.contextReceiverParameters,
                d.typeParameters, d.unsubstitutedValueParameters, d.returnType, d.modality, d.visibility);
        if (d.H0 != null) {
            copy.H0 = new LinkedHashMap(d.H0);
        }
        return copy;
    }
}
