package unnamed;

/** Marks a function object. */
public interface rs2 extends kotlin.Function<Object> {
}
