package unnamed;

import kotlin.jvm.functions.Function0;

/** A value computed on demand; as a Function0 it can feed a LazyHolder. */
public interface cs2 extends Function0<Object> {
}
