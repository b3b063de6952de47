package unnamed;

import com.facebook.react.bridge.ReactMarker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FirstRenderTracker {
  /** Set once the host has logged the app's first content. */
  public static final AtomicBoolean rendered = new AtomicBoolean();

  public static final ReactMarker.MarkerListener markerListener = name -> {
    if (ReactMarker.CONTENT_APPEARED.equals(name)) rendered.set(true);
  };
}
