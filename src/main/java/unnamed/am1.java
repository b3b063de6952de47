package unnamed;

/** A declaration's visibility. */
public enum am1 {
    PRIVATE, PROTECTED, INTERNAL, PUBLIC
}
