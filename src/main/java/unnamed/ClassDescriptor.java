package unnamed;

/** A class declaration; its name is the class's binary name. */
public interface ClassDescriptor extends ClassifierInfo {
}
