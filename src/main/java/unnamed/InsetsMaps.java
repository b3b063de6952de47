package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

/** Insets as JS reads them. */
public final class InsetsMaps {
  /** A map of top, right, bottom and left in density-independent pixels. */
  public static WritableMap toMap(InsetValues insets) {
    WritableMap map = Arguments.createMap();
    map.putDouble("top", PixelScale.toDip(insets.top));
    map.putDouble("right", PixelScale.toDip(insets.right));
    map.putDouble("bottom", PixelScale.toDip(insets.bottom));
    map.putDouble("left", PixelScale.toDip(insets.left));
    return map;
  }
}
