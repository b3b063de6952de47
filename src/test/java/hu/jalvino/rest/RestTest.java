/*
 * Robolectric tests for the JS calls of JalvinoRestModule and for the RestService they start. They
 * cover the countdown notification, the vibration and tone alerts, the state kept in RestState's
 * preferences, audio focus, the overlay permission, and failure once the React context is cleared.
 * A call starts the service through the app; startedService rebuilds it from the recorded intent
 * and delivers the start command, and looper time is then advanced to reach the alerts.
 */
package hu.jalvino.rest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToneGenerator;

import unnamed.JalvinoRestModule;
import unnamed.ModuleDefinition;
import unnamed.RestState;

@RunWith(RobolectricTestRunner.class)
public class RestTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final JalvinoRestModule module = new JalvinoRestModule();
  private ModuleDefinition js;
  private SharedPreferences state;

  @Before
  public void setUp() {
    // The application is set as the module's React context, so calls have a context to use;
    // definition() is read after this.
    module.getAppContext().setReactContext(app);
    js = module.definition();
    state = app.getSharedPreferences(RestState.PREFS, Context.MODE_PRIVATE);
    // Seeds stored state (endsAt 1, title Rest) so tests can see it overwritten or cleared.
    state.edit().putLong("endsAt", 1L).putString("title", "Rest").commit();
  }

  @Test
  public void startCountsDownAlertsAndStopsItself() {
    long endsAt = System.currentTimeMillis() + 10_000;
    // The end time is passed as a double, the number type that JS calls carry.
    js.call("start", (double) endsAt, "Rest", "Set 2 of 4", true, 80, true);
    ServiceController<RestService> service = startedService();
    Notification note = shadowOf(service.get()).getLastForegroundNotification();
    // The foreground notification must use id 7301 and the rest-live channel, with when set to the
    // end time.
    assertEquals(7301, shadowOf(service.get()).getLastForegroundNotificationId());
    assertEquals("rest-live", note.getChannelId());
    assertEquals(endsAt, note.when);
    assertEquals("Set 2 of 4", note.extras.getString(Notification.EXTRA_TEXT));

    Vibrator vibrator = app.getSystemService(Vibrator.class);
    // Halfway through the 10 s, one 60 ms vibration and one tone have played.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
    assertEquals(60L, shadowOf(vibrator).getMilliseconds());
    assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    // At the end the vibrator reports 600 ms and six tones have played, so five came in the last 5
    // s, the last of them a TONE_PROP_BEEP2.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
    assertEquals(600L, shadowOf(vibrator).getMilliseconds());
    assertEquals(6, ShadowToneGenerator.getPlayedTones().size());
    assertEquals(ToneGenerator.TONE_PROP_BEEP2, ShadowToneGenerator.getPlayedTones().get(5).type());
    assertEquals("Rest", state.getString("title", null));

    // 20 s past the end, the service has stopped itself and reset endsAt to 0.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20_000));
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertEquals(0L, state.getLong("endsAt", -1));
  }

  @Test
  public void stopRightAfterABeepStillGivesBackAudioFocus() {
    // Starts a 6 s rest. After 1 s one tone has played, and STOP then arrives as a second start
    // command with startId 2.
    js.call("start", (double) System.currentTimeMillis() + 6_000, "Rest", "", true, 80, false);
    ServiceController<RestService> service = startedService();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
    assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    service.withIntent(new Intent("hu.jalvino.rest.STOP")).startCommand(0, 2);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    // 300 ms later the service must have given back audio focus, even though a tone had just
    // played.
    assertNotNull(shadowOf(app.getSystemService(AudioManager.class)).getLastAbandonedAudioFocusRequest());
  }

  @Test
  public void showWithoutBeepsOnlyVibrates() {
    // With the last flag false, no tones play, yet after 1 s the 600 ms vibration has happened and
    // the service is still running.
    js.call("cardioShow", (double) System.currentTimeMillis() + 1_000, "Run", "", false);
    ServiceController<RestService> service = startedService();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
    assertEquals(600L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
    assertFalse(shadowOf(service.get()).isStoppedBySelf());
  }

  @Test
  public void hideAndStopActionEndTheService() {
    js.call("hide");
    // hide stops the service from the module side. A STOP intent stops it from inside and clears
    // the stored title to an empty string.
    assertEquals(RestService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    ServiceController<RestService> service =
        Robolectric.buildService(RestService.class, new Intent("hu.jalvino.rest.STOP")).create().startCommand(0, 1);
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertEquals("", state.getString("title", null));
  }

  @Test
  public void overlayPermissionIsCheckedAndOpened() {
    // With overlays allowed, bubbleGranted returns true, and bubbleOpenSettings opens the overlay
    // permission screen for this package.
    ShadowSettings.setCanDrawOverlays(true);
    assertEquals(true, js.call("bubbleGranted"));
    js.call("bubbleOpenSettings");
    Intent settings = shadowOf(app).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
    assertEquals("package:hu.jalvino.app", settings.getDataString());
  }

  @Test
  public void callsFailOnceTheReactContextIsGone() {
    // Once the React context is cleared, calls throw IllegalStateException.
    module.getAppContext().setReactContext(null);
    assertThrows(IllegalStateException.class, () -> js.call("hide"));
  }

  /**
   * Robolectric only records startService, so this checks that the recorded intent targets
   * RestService, then builds and starts the service with it.
   */
  private ServiceController<RestService> startedService() {
    Intent intent = shadowOf(app).getNextStartedService();
    assertEquals(RestService.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildService(RestService.class, intent).create().startCommand(0, 1);
  }
}
