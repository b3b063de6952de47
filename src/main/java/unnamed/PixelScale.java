package unnamed;

import android.content.res.Resources;

/** Pixels to density-independent pixels at the display's density. */
public final class PixelScale {
  public static float toDip(float pixels) {
    return pixels / Resources.getSystem().getDisplayMetrics().density;
  }
}
