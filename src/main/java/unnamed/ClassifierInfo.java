package unnamed;

/** A classifier declaration. */
public interface ClassifierInfo extends DeclarationDescriptor {
}
