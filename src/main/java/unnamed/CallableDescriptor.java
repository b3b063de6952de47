package unnamed;

/** A callable declaration. */
public interface CallableDescriptor extends DeclarationDescriptor {

    CallableDescriptor getOriginalCallable();

    /** Its kind: 1 declaration, 2 fake override (inherited), 3 delegation, 4 synthesized. */
    int getKind();

    /** The declaration that contains it. */
    DeclarationDescriptor getContainingDeclaration();

    ReceiverParameterDescriptor getDispatchReceiverParameter();
}
