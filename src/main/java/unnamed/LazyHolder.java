/*
 * getValue runs the initializer on its first call, stores the result and drops the initializer, so
 * later calls return the stored value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value built once, by its initializer, on first read. */
public final class LazyHolder<T> implements Lazy<T> {
  private Function0<? extends T> initializer;
  private T value;

  public LazyHolder(Function0<? extends T> initializer) {
    this.initializer = initializer;
  }

  @Override
  public synchronized T getValue() {
    // If invoke throws, the initializer is not cleared, so isInitialized stays false and the next
    // read tries again.
    if (initializer != null) {
      value = initializer.invoke();
      initializer = null;
    }
    return value;
  }

  @Override
  public synchronized boolean isInitialized() {
    return initializer == null;
  }
}
