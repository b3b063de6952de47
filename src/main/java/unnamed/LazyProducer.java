package unnamed;

import kotlin.jvm.functions.Function0;

/** Computes a value on demand; as a Function0 it can feed a LazyHolder. */
public interface LazyProducer extends Function0<Object> {
}
