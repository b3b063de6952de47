package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognition;

import hu.jalvino.sleep.SleepReceiver;

public final class SleepTracker {
  /** Held by SleepReceiver across its read, merge and write of the stored segments. */
  public static final Object lock = new Object();

  /** Asks the activity-recognition service for sleep segment updates, delivered to SleepReceiver. */
  public static void subscribe(Context context, SleepCallback callback) {
    PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(context, SleepReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    ActivityRecognition.getClient(context).requestSleepSegmentUpdates(pi).addOnCompleteListener(callback);
  }
}
