package unnamed;

/** No annotations. */
public final class rd implements sd {
}
