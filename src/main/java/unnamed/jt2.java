package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A function declaration: what it was made with, and the parts initialize gives it. The constructor
 * keeps its arguments unchecked, nulls included; subclasses check them.
 */
public abstract class jt2 implements ht2 {

    protected final int kind;
    protected final sd annotations;
    protected final jc1 containingDeclaration;
    protected final ht2 original;
    protected final st4 name;
    protected final kv6 source;

    protected qx3 extensionReceiverParameter;
    protected qx3 dispatchReceiverParameter;
    protected List contextReceiverParameters;
    protected List typeParameters;
    protected List unsubstitutedValueParameters;
    protected ax3 returnType;
    protected lp4 modality;
    protected am1 visibility;

    /** The user data, or null when there is none. */
    protected Map H0;

    protected jt2(int kind, sd annotations, jc1 containingDeclaration, ht2 original, st4 name, kv6 source) {
        this.kind = kind;
        this.annotations = annotations;
        this.containingDeclaration = containingDeclaration;
        this.original = original;
        this.name = name;
        this.source = source;
    }

    @Override
    public st4 getName() {
        return name;
    }

    /** The original, or this descriptor when it has none. */
    @Override
    public ht2 a_4() {
        return original == null ? this : original;
    }

    @Override
    public int V() {
        return kind;
    }

    @Override
    public jc1 h_2() {
        return containingDeclaration;
    }

    @Override
    public qx3 getDispatchReceiverParameter() {
        return dispatchReceiverParameter;
    }

    public void initialize(
            qx3 extensionReceiverParameter,
            qx3 dispatchReceiverParameter,
            List contextReceiverParameters,
            List typeParameters,
            List unsubstitutedValueParameters,
            ax3 returnType,
            lp4 modality,
            am1 visibility) {
        this.extensionReceiverParameter = extensionReceiverParameter;
        this.dispatchReceiverParameter = dispatchReceiverParameter;
        this.contextReceiverParameters = contextReceiverParameters;
        this.typeParameters = typeParameters;
        this.unsubstitutedValueParameters = unsubstitutedValueParameters;
        this.returnType = returnType;
        this.modality = modality;
        this.visibility = visibility;
    }

    /** A builder of copies; gl7.b, the only substitutor, leaves the types as they are. */
    protected gt2 n1(gl7 substitutor) {
        return new gt2(this);
    }

    public abstract jt2 createSubstitutedCopy(
            int kind, sd annotations, jc1 newOwner, ht2 original, st4 newName, kv6 source);
}
