package unnamed;

import java.util.List;

public final class LifecycleListenerCache {
  /** The application lifecycle listeners of all packages, gathered once; null until then. */
  public static List<Object> listeners;
}
