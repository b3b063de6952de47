package unnamed;

/** Where a declaration comes from. */
public interface SourceElement {
}
