// Stand-in for Google Play services' activity-recognition client: it accepts every request and keeps
// the PendingIntent, through which the service (or a test acting as it) delivers sleep segments.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

public final class ActivityRecognitionClient {
  public static PendingIntent sleepSegmentUpdates;

  public Task<Void> requestSleepSegmentUpdates(PendingIntent callbackIntent) {
    sleepSegmentUpdates = callbackIntent;
    return new Task<>(null);
  }
}
