/*
 * Robolectric tests for sleep-segment handling. SleepBootReceiver subscribes to sleep updates only
 * while the "on" preference is set, and ignores other broadcasts such as screen-on. SleepReceiver
 * stores delivered segments in jalvino_sleep as JSON sorted by start and keeps the newest 40.
 * delivery builds the Intent extra as updates arrive: a list of parcel-marshalled SleepSegment
 * bytes.
 */
package hu.jalvino.sleep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.location.ActivityRecognitionClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SleepSegment;

@RunWith(RobolectricTestRunner.class)
public class SleepTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = app.getSharedPreferences("jalvino_sleep", Context.MODE_PRIVATE);

  @Test
  public void bootResubscribesWhileOnAndDeliveriesAreStored() throws Exception {
    // sleepSegmentUpdates is static, so it is cleared first to tell whether a later broadcast
    // subscribed.
    ActivityRecognitionClient.sleepSegmentUpdates = null;
    SleepBootReceiver boot = new SleepBootReceiver();
    boot.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    prefs.edit().putBoolean("on", true).commit();
    boot.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
    assertNull(ActivityRecognitionClient.sleepSegmentUpdates);
    boot.onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));

    // The segments arrive out of order; the stored JSON is sorted by start and uses the short keys
    // s, e and st.
    ActivityRecognitionClient.sleepSegmentUpdates.send(app, 0, delivery(new SleepSegment(300, 400, 0), new SleepSegment(100, 250, 1)));
    // Idling lets the posted delivery reach the receiver before the preferences are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("[{\"s\":100,\"e\":250,\"st\":1},{\"s\":300,\"e\":400,\"st\":0}]", prefs.getString("segs", null));
  }

  @Test
  public void mergesByStartAndKeepsTheNewest40() throws Exception {
    JSONArray stored = new JSONArray();
    // Stores 40 segments with starts 1 to 40, the most that are kept.
    for (int i = 1; i <= 40; i++) stored.put(new org.json.JSONObject(java.util.Map.of("s", i, "e", i + 1, "st", 0)));
    prefs.edit().putBoolean("on", true).putString("segs", stored.toString()).commit();
    // The segment starting at 40 replaces the stored one with that start, and 41 is added. That
    // makes 41 entries, so start 1 is dropped: index 0 starts at 2, index 38 is the replaced one
    // ending at 99, and index 39 starts at 41.
    new SleepReceiver().onReceive(app, delivery(new SleepSegment(40, 99, 2), new SleepSegment(41, 50, 0)));
    JSONArray segs = new JSONArray(prefs.getString("segs", null));
    assertEquals(40, segs.length());
    assertEquals(2, segs.optJSONObject(0).optLong("s"));
    assertEquals(99, segs.optJSONObject(38).optLong("e"));
    assertEquals(41, segs.optJSONObject(39).optLong("s"));
  }

  @Test
  public void storesNothingWhileOffOrWithoutSegmentsAndReplacesUnreadableJson() throws Exception {
    SleepReceiver receiver = new SleepReceiver();
    // While "on" is unset, nothing is stored.
    receiver.onReceive(app, delivery(new SleepSegment(1, 2, 0)));
    assertFalse(prefs.contains("segs"));
    prefs.edit().putBoolean("on", true).putString("segs", "not json").commit();
    // An Intent without the segment extra leaves the stored value untouched, even when it is
    // unreadable.
    receiver.onReceive(app, new Intent());
    assertEquals("not json", prefs.getString("segs", null));
    // A real delivery replaces unreadable JSON rather than merging into it.
    receiver.onReceive(app, delivery(new SleepSegment(1, 2, 0)));
    assertEquals("[{\"s\":1,\"e\":2,\"st\":0}]", prefs.getString("segs", null));
  }

  /**
   * Each segment is written to its own Parcel and marshalled to bytes, and the Parcel is recycled
   * afterwards.
   */
  private static Intent delivery(SleepSegment... segments) {
    ArrayList<byte[]> serialised = new ArrayList<>();
    for (SleepSegment segment : segments) {
      Parcel parcel = Parcel.obtain();
      segment.writeToParcel(parcel, 0);
      serialised.add(parcel.marshall());
      parcel.recycle();
    }
    return new Intent().putExtra("com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT", serialised);
  }
}
