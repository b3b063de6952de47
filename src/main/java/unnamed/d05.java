package unnamed;

/** CastContext under its short name. */
public interface d05 extends CastContext {
}
