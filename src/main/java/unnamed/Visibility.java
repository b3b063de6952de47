package unnamed;

/** A declaration's visibility. */
public enum Visibility {
    PRIVATE, PROTECTED, INTERNAL, PUBLIC
}
