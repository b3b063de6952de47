package unnamed;

/** The annotations of a declaration. */
public interface Annotations {

    /** The empty annotations. */
    EmptyAnnotations EMPTY = new EmptyAnnotations();
}
