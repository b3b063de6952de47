// Stand-in for React Native's view event (com.facebook.react.uimanager.events.Event): the
// surface and view it is for, its name and its data for JS.
package unnamed;

import com.facebook.react.bridge.WritableMap;

public abstract class ViewEvent {
  public final int surfaceId;
  public final int viewTag;

  protected ViewEvent(int surfaceId, int viewTag) {
    this.surfaceId = surfaceId;
    this.viewTag = viewTag;
  }

  public abstract WritableMap getEventData();

  public abstract String getEventName();
}
