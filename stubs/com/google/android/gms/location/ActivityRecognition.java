// Stand-in for Google Play services' activity-recognition API (a device service, not served here):
// the client it gives keeps the PendingIntent that sleep segments are to be delivered to.
package com.google.android.gms.location;

import android.content.Context;

public final class ActivityRecognition {
  public static ActivityRecognitionClient getClient(Context context) {
    return new ActivityRecognitionClient();
  }
}
