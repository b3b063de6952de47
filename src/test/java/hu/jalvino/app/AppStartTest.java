/*
 * Robolectric tests that check what the application sets up when it starts, that it forwards
 * create and configuration-change callbacks to the listeners held in LifecycleListenerCache, that
 * the main activity holds drawing until FirstRenderTracker reports a render, and that back
 * finishes the activity. The listener cache and the render flag are static and shared across
 * tests, so each test that changes them resets them itself.
 */
package hu.jalvino.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.react.views.view.WindowUtilKt;
import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApplicationLifecycleListener;
import unnamed.DefaultFeatureFlags;
import unnamed.FirstRenderTracker;
import unnamed.LifecycleListenerCache;

/** Boots the app from the manifest and opens its main screen; `-Dtest=AppStartTest` prints it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void startsOnTheStableChannel() {
    // RuntimeEnvironment returns the Application that Robolectric built from the manifest, so this
    // cast succeeds only if the manifest names MainApplication.
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    assertSame(OpenSourceMergedSoMapping.INSTANCE, SoLoader.externalSoMapping);
    assertTrue(ReactNativeFeatureFlagsCxxInterop.provider instanceof DefaultFeatureFlags);
    assertTrue(SoLoader.loaded.contains("react_newarchdefaults"));
    assertTrue(WindowUtilKt.edgeToEdgeFeatureFlagOn);
    // The cached listener list must survive a configuration change; assertSame checks that it is
    // the very same list object, not merely an equal one.
    List<Object> listeners = LifecycleListenerCache.listeners;
    assertNotNull(listeners);
    app.onConfigurationChanged(new Configuration());
    assertSame(listeners, LifecycleListenerCache.listeners);
  }

  @Test
  public void notifiesThePackagesLifecycleListeners() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    List<String> calls = new ArrayList<>();
    // Replacing the static cache with a recording listener shows which callbacks the app forwards,
    // and in what order.
    LifecycleListenerCache.listeners = List.of(new ApplicationLifecycleListener() {
      @Override public void onCreate(Application application) { calls.add("create"); }
      @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("config"); }
    });
    // onCreate is called again by hand because the cache was swapped only after Robolectric had
    // already created the app.
    app.onCreate();
    app.onConfigurationChanged(new Configuration());
    // The cache is reset before the assertion, so a failing assertion cannot leave the recording
    // listener in place for later tests.
    LifecycleListenerCache.listeners = null;
    assertEquals(List.of("create", "config"), calls);
  }

  @Test
  public void splashStaysUntilTheFirstContentIsRendered() {
    // The flag is static and an earlier test may have left it true, so it is cleared before the
    // activity is created.
    FirstRenderTracker.rendered.set(false);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    View content = controller.get().findViewById(android.R.id.content);
    // dispatchOnPreDraw returns true when a pre-draw listener cancels the draw, which means the
    // splash is still being held.
    assertTrue("drawing is held", content.getViewTreeObserver().dispatchOnPreDraw());
    controller.start().resume().visible();
    // Idling the main looper runs the posted work, including whatever sets the rendered flag.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(FirstRenderTracker.rendered.get());
    assertFalse("drawing goes on", content.getViewTreeObserver().dispatchOnPreDraw());
    System.out.println("Main screen shows: " + texts(content));
    // texts joins the text of every TextView depth-first, so this checks that the whole main
    // screen shows just this one word.
    assertEquals("Jalvino", texts(content));
  }

  @Test
  public void backFinishesOnApi31AndLater() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.onBackPressed();
    // Back must leave the activity finishing, not merely hidden.
    assertTrue(activity.isFinishing());
  }

  /**
   * Collects text depth-first: a TextView contributes its own text, a ViewGroup the texts of its
   * children in order, and any other view nothing.
   */
  private static String texts(View view) {
    if (view instanceof TextView) return ((TextView) view).getText().toString();
    StringBuilder all = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return all.toString();
  }
}
