package unnamed;

/** The context a PairConsumer handles a value in. */
public interface CastContext {
}
