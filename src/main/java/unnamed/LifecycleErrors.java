package unnamed;

import java.util.Iterator;

public final class LifecycleErrors {
  /** The error for the iterator's next listener, which this app can't dispatch to. */
  public static IllegalStateException forNext(Iterator<?> iterator) {
    return new IllegalStateException("Unsupported application lifecycle listener: " + iterator.next());
  }
}
