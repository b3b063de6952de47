/*
 * Carries one view's insets, two corner-adapted inset variants and its frame, and turns them into
 * the data map sent under the event name topInsetsChange. getEventData converts each of the three
 * inset sets through InsetsMaps.toMap and puts each under its own key. Each frame value passes
 * through PixelScale.toDip before it is stored.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class InsetsChangeEvent extends ViewEvent {

  public final InsetValues insets;

  public final InsetValues verticalCornerAdaptedInsets;

  public final InsetValues horizontalCornerAdaptedInsets;

  public final FrameRect frame;

  public InsetsChangeEvent(
      int surfaceId,
      int viewTag,
      InsetValues insets,
      InsetValues verticalCornerAdaptedInsets,
      InsetValues horizontalCornerAdaptedInsets,
      FrameRect frame) {
    super(surfaceId, viewTag);
    this.insets = insets;
    this.verticalCornerAdaptedInsets = verticalCornerAdaptedInsets;
    this.horizontalCornerAdaptedInsets = horizontalCornerAdaptedInsets;
    this.frame = frame;
  }

  @Override
  public final WritableMap getEventData() {
    WritableMap eventData = Arguments.createMap();
    eventData.putMap("insets", InsetsMaps.toMap(insets));
    eventData.putMap("verticalCornerAdaptedInsets", InsetsMaps.toMap(verticalCornerAdaptedInsets));
    eventData.putMap("horizontalCornerAdaptedInsets", InsetsMaps.toMap(horizontalCornerAdaptedInsets));

    FrameRect frame = this.frame;
    // The frame becomes a nested map with keys x, y, width and height, each converted on its own
    // and stored as a double.
    WritableMap frameRes = Arguments.createMap();
    frameRes.putDouble("x", PixelScale.toDip(frame.x));
    frameRes.putDouble("y", PixelScale.toDip(frame.y));
    frameRes.putDouble("width", PixelScale.toDip(frame.width));
    frameRes.putDouble("height", PixelScale.toDip(frame.height));
    eventData.putMap("frame", frameRes);
    return eventData;
  }

  @Override
  public final String getEventName() {
    return "topInsetsChange";
  }
}
