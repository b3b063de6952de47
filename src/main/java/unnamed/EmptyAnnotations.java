package unnamed;

/** No annotations. */
public final class EmptyAnnotations implements Annotations {
}
