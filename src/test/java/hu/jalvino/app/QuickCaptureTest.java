/*
 * Robolectric tests that drive QuickCaptureActivity through dictation and photo capture, hand the
 * capture to QuickLogService, and check the card the screen shows for each kind of answer from a
 * local MealAnalysisServer. The helpers build the flow in order. start stores the server URL in
 * the jalvino_quick preferences and opens the activity by deep link. record or shot then produce
 * the capture, and process runs the started service and lets the screen poll. texts and find read
 * the view tree, so assertions compare the visible text joined with '|' separators.
 */
package hu.jalvino.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.MealAnalysisServer;

@RunWith(RobolectricTestRunner.class)
public class QuickCaptureTest {
  /**
   * ROW and PICK are the expected text of one item row and of the meal-type picker, with each
   * TextView ending in '|' as texts writes it.
   */
  static final String ROW = "Rice  ·  150 g|", PICK = "Which meal|Breakfast|Mid-morning|Lunch|Afternoon|Dinner|Snack|";
  static final String ITEM = "{\"name\":\"Rice\",\"amount\":\"150 g\",\"kcal\":195},";
  /**
   * MEAL is a successful answer with five identical items. ITEM repeated ends in "},", and
   * replaceAll turns that last comma into "]}", so the JSON is well formed.
   */
  static final String MEAL = "{\"ok\":true,\"title\":\"Plate\",\"mealId\":\"m1\",\"uid\":\"u1\",\"mealType\":\"lunch\","
    + "\"kcal\":600,\"protein\":30,\"carbs\":70,\"fat\":20,\"items\":[" + ITEM.repeat(5).replaceAll(",$", "]}");
  MealAnalysisServer server;

  /**
   * Stops the last server started, so it does not outlive the test.
   */
  @After public void stop() { if (server != null) server.stop(); }

  QuickCaptureActivity start(String host, String meal, boolean granted) throws Exception {
    // Only one server runs at a time, so the earlier one is stopped before the field is replaced.
    if (server != null) server.stop();
    if (meal != null) {
      server = new MealAnalysisServer(meal);
      // commit writes synchronously, so the URL is in place before the activity reads it during
      // setup.
      RuntimeEnvironment.getApplication().getSharedPreferences("jalvino_quick", 0).edit().putString("server", server.url()).commit();
    }
    if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
    return Robolectric.buildActivity(QuickCaptureActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("jalvino://" + host))).setup().get();
  }

  // Recording with the microphone's bytes written; stop 1 taps Done, 2 runs into the 90 s limit.
  QuickCaptureActivity record(String meal, int stop) throws Exception {
    QuickCaptureActivity a = start("dictate", meal, true);
    // Writes a byte into the activity's output file, as the recorder would.
    Files.write(a.outputFile.toPath(), new byte[] { 1 });
    // Moves startTime back instead of waiting: stop 0 or 1 puts the clock 60 s in, and stop 2 puts
    // it at the 90 s limit.
    a.startTime -= stop == 2 ? 90_000 : 60_000;
    // Advancing the main looper 150 ms lets the posted timer work run.
    idle(150);
    // For stop 0 and 1 the timer must read one minute and some seconds, for example 1:00.
    if (stop < 2) assertTrue(a.timerView.getText().toString().matches("1:\\d\\d"));
    if (stop == 1) click(a, "Done");
    return a;
  }

  /**
   * Opens photo mode, feeds a one-byte image for the URI the activity prepared, and delivers the
   * given result. With either result code the activity must then have deleted that URI.
   */
  QuickCaptureActivity shot(String meal, int result) throws Exception {
    QuickCaptureActivity a = start("photo", meal, true);
    Uri row = a.shotUri;
    shadowOf(a.getContentResolver()).registerInputStream(row, new ByteArrayInputStream(new byte[] { 1 }));
    // The next activity started for a result is the capture request made during setup; answering
    // it runs the activity's result handling.
    shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, result, null);
    assertTrue(shadowOf(a.getContentResolver()).getDeletedUris().contains(row));
    return a;
  }

  // Runs the started service for real, then lets the screen poll.
  static QuickCaptureActivity process(QuickCaptureActivity a) throws Exception {
    // Robolectric only records startService calls, so the service is built from the recorded
    // intent and started here.
    ServiceController<QuickLogService> c = Robolectric.buildService(QuickLogService.class,
      shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
    // Waits in real time, not looper time, up to 5 s (500 × 10 ms) for the service to stop itself,
    // and carries on even if it never does.
    for (int i = 0; i < 500 && !shadowOf(c.get()).isStoppedBySelf(); i++) Thread.sleep(10);
    // 400 ms of looper time then lets the screen's polling pick up what the service produced.
    idle(400);
    return a;
  }

  static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

  static String texts(View v) {
    // Each TextView adds its text plus '|', so neighbouring labels stay apart in the joined
    // string.
    if (v instanceof TextView) return ((TextView) v).getText() + "|";
    String s = "";
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
    return s;
  }

  /**
   * Depth-first search for the first TextView whose text starts with the prefix, so "Done" also
   * matches a longer label. It returns null when none matches, which makes click throw.
   */
  static TextView find(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return (TextView) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      TextView t = find(((ViewGroup) v).getChildAt(i), text);
      if (t != null) return t;
    }
    return null;
  }

  static void click(Activity a, String text) { find(a.getWindow().getDecorView(), text).performClick(); }

  /**
   * Returns the data of the next activity the screen started, which is the deep link it handed off
   * to.
   */
  static String link(Activity a) { return shadowOf(a).getNextStartedActivity().getDataString(); }

  /**
   * The whole screen text doubles as the failure message, so a failing check shows what was on
   * screen.
   */
  static void assertCard(Activity a, String part) { assertTrue(texts(a.getWindow().getDecorView()), texts(a.getWindow().getDecorView()).contains(part)); }

  @Test public void dictationIsLoggedAndShown() throws Exception {
    QuickCaptureActivity a = process(record(MEAL, 1));
    String kcal = "195 kcal|";
    // Only four of the five items are listed; the fifth is folded into "+ 1 more".
    assertEquals("✓  Saved|Plate|" + ROW + kcal + ROW + kcal + ROW + kcal + ROW + kcal + "+ 1 more|Calories|600|Protein|30 g|Carbs|70 g|Fat|20 g|"
      + PICK + "Saved on the phone, it goes to the server when you open the app.|Edit|Done|", texts(a.getWindow().getDecorView()));
    // The card closes by itself: it is still open after 11.9 s of looper time and finishing within
    // the next 100 ms.
    idle(11_900);
    assertFalse(a.isFinishing());
    idle(100);
    assertTrue(a.isFinishing());
  }

  @Test public void photoIsLoggedAndShown() throws Exception {
    // With noKcal and synced set, the expected card has no kcal lines, no totals and no
    // saved-on-phone note.
    QuickCaptureActivity a = process(shot(MEAL.replace("{\"ok\":true,", "{\"ok\":true,\"noKcal\":true,\"synced\":true,"), Activity.RESULT_OK));
    assertEquals("✓  Saved|Plate|" + ROW + ROW + ROW + ROW + "+ 1 more|" + PICK + "Edit|Done|", texts(a.getWindow().getDecorView()));
  }

  @Test public void pickerKeepsNewMealType() throws Exception {
    // stop 2 runs the recording into the 90 s limit instead of tapping Done.
    QuickCaptureActivity a = process(record(MEAL, 2));
    click(a, "Dinner");
    // The pick is stored together with the server's uid, under keys that end in the meal id m1.
    assertEquals("dinner", a.getSharedPreferences("jalvino_quick", 0).getString("mealType.m1", ""));
    assertEquals("u1", a.getSharedPreferences("jalvino_quick", 0).getString("mealUid.m1", ""));
    // Selected and unselected options must differ in text colour.
    assertEquals(0xFFD4F36B, find(a.getWindow().getDecorView(), "Dinner").getCurrentTextColor());
    assertEquals(0xFFA3A6AC, find(a.getWindow().getDecorView(), "Lunch").getCurrentTextColor());
    // After a pick and a touch, 13 s of idle time no longer closes the card; only Done does.
    a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    idle(13_000);
    assertFalse(a.isFinishing());
    click(a, "Done");
    assertTrue(a.isFinishing());
  }

  @Test public void editOpensMealInApp() throws Exception {
    QuickCaptureActivity a = process(record(MEAL, 2));
    click(a, "Edit");
    // Edit hands off to the app with a deep link that carries the meal id, then closes the screen.
    assertEquals("jalvino://meal?id=m1", link(a));
    assertTrue(a.isFinishing());
  }

  @Test public void refusalsHandOffToApp() throws Exception {
    QuickCaptureActivity a = start("dictate", null, false);
    // A denied result for request 11 in dictate mode, and an empty result for request 12 in photo
    // mode, both hand the capture to the main app with its mode.
    a.onRequestPermissionsResult(11, new String[0], new int[] { -1 });
    Intent i = shadowOf(a).getNextStartedActivity();
    assertEquals("jalvino://quick?mode=dictate", i.getDataString());
    // The link must also resolve to MainActivity, which checks the manifest's intent filter.
    assertEquals(MainActivity.class.getName(), a.getPackageManager().resolveActivity(i, 0).activityInfo.name);
    a = start("photo", null, false);
    a.onRequestPermissionsResult(12, new String[0], new int[0]);
    assertEquals("jalvino://quick?mode=photo", link(a));
    // With this set, starting an activity that nothing resolves fails. The capture request then
    // finds no handler, so photo mode falls back to the app even with permissions granted.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    a = start("photo", null, true);
    assertEquals("jalvino://quick?mode=photo", link(a));
    // On that path the prepared image URI is still deleted.
    assertEquals(1, shadowOf(a.getContentResolver()).getDeletedUris().size());
  }

  @Test public void serverAnswersEndAsCoded() throws Exception {
    // With no server URL stored yet, the capture is handed to the app.
    QuickCaptureActivity a = process(record(null, 1));
    assertEquals("jalvino://quick?mode=dictate", link(a));
    a = process(record("{\"ok\":false,\"error\":\"limit\"}", 1));
    assertCard(a, "Today's AI allowance is used up");
    // A refused analysis must also delete the recording.
    assertFalse(a.outputFile.exists());
    a = process(shot("{\"ok\":false,\"error\":\"nothing\"}", Activity.RESULT_OK));
    assertCard(a, "I can't see food in the picture");
    a = record(MEAL, 1);
    // Removing the /quick handler keeps the server up but makes the request fail, which shows a
    // different card from a stopped server.
    server.server.removeContext("/quick");
    assertCard(process(a), "That did not work");
    a = record(MEAL, 1);
    server.stop();
    assertCard(process(a), "No connection|");
    click(a, "Open in the app");
    assertEquals("jalvino://quick?mode=dictate", link(a));
    a = record(MEAL, 1);
    // Moving processStartTime back 46 s makes the next poll show the slow-answer note without
    // waiting.
    a.processStartTime -= 46_000;
    idle(400);
    assertCard(a, "Taking longer than usual");
  }

  @Test public void inlinePollerReadsTheRunsResult() throws Exception {
    QuickCaptureActivity a = record(null, 1);
    // The test writes the run's result file itself, named result-<runId> in quickDir, and runs the
    // poller once by hand.
    Files.write(new File(a.quickDir(), "result-" + a.runId).toPath(), "{\"ok\":true,\"text\":\"rice\"}".getBytes());
    a.processingTicker.run();
    assertCard(a, "Rice|rice|");
  }

  @Test public void cancelAndBackClose() throws Exception {
    // Cancelling before Done deletes the recording and closes the screen.
    QuickCaptureActivity a = record(null, 0);
    click(a, "Cancel");
    assertFalse(a.outputFile.exists());
    assertTrue(a.isFinishing());
    a = record(MEAL, 1);
    // Cancelling after Done still lets the service run, but a cancel-<runId> marker must appear in
    // quickDir.
    click(a, "Cancel");
    process(a);
    assertTrue(new File(a.quickDir(), "cancel-" + a.runId).exists());
    assertFalse(new File(a.quickDir(), "result-" + a.runId + ".json").exists());
    // A cancelled camera result closes the screen.
    assertTrue(shot(null, Activity.RESULT_CANCELED).isFinishing());
    a = record(MEAL, 1);
    a.onBackPressed();
    assertTrue(a.isFinishing());
  }
}
