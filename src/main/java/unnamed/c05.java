package unnamed;

/** PairConsumer under its short name: a(value, visitor) is accept. */
public interface c05 extends PairConsumer {
    void a(Object value, Object visitor);

    @Override
    default void accept(Object value, Object context) {
        a(value, context);
    }
}
