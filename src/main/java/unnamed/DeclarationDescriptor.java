package unnamed;

/** A declaration: named, with the declaration it was made from. */
public interface DeclarationDescriptor {

    DeclarationDescriptor getOriginalDeclaration();

    Name getName();
}
