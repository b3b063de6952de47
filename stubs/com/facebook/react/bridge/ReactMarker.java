// Stand-in for React Native's performance markers: listeners are told of each marker the host logs.
package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReactMarker {
  /** Logged by the host once the app's first content is on screen. */
  public static final String CONTENT_APPEARED = "CONTENT_APPEARED";

  public interface MarkerListener {
    void logMarker(String name);
  }

  private static final List<MarkerListener> listeners = new CopyOnWriteArrayList<>();

  public static void addListener(MarkerListener listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  public static void logMarker(String name) {
    for (MarkerListener listener : listeners) listener.logMarker(name);
  }
}
