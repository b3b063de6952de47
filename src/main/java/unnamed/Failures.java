/*
 * Logs load and release-channel failures under one tag; fail throws IllegalStateException.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

/** Reports start-up failures, and fails checks. */
public final class Failures {
  private static final String TAG = "Jalvino";

  public static void onLoadError(IOException e) {
    Log.e(TAG, "Native libraries could not be loaded", e);
  }

  public static void onUnknownChannel() {
    // Reads the channel at call time, so the log shows its current value.
    Log.e(TAG, "Unknown release channel: " + ReleaseSettings.channel);
  }

  public static void fail(String message) {
    throw new IllegalStateException(message);
  }
}
