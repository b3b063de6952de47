package unnamed;

/** A handler given a value and the context it is handled in. */
public interface PairConsumer {
    void accept(Object value, Object context);
}
