/*
 * Checks, under Robolectric, four Android-facing helpers: a close guard, a draw listener attacher,
 * a system font resolver and an insets change event. Each test builds its own objects and reads
 * results through Robolectric shadows or the objects' public fields.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.fonts.Font;
import android.net.Uri;
import android.view.View;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlatformAndroidTest {
  @Test
  public void closeGuard() {
    // A guard that is opened and checked without close records two errors in ShadowCloseGuard; the
    // closed guard checked afterwards adds none, so the count stays at two.
    CloseGuardImpl left = new CloseGuardImpl();
    left.open("close");
    left.warnIfOpen();
    assertEquals(2, ShadowCloseGuard.getErrors().size());
    CloseGuardImpl closed = new CloseGuardImpl();
    closed.open("close");
    closed.close();
    closed.warnIfOpen();
    assertEquals(2, ShadowCloseGuard.getErrors().size());
  }

  @Test
  public void drawListener() {
    DrawListenerAttacher attacher = new DrawListenerAttacher();
    HostActivity a = Robolectric.setupActivity(HostActivity.class);
    HostActivity b = Robolectric.setupActivity(HostActivity.class);
    // Attaching to activity a twice still leaves only two entries, one per activity.
    attacher.attachDrawListener(a);
    attacher.attachDrawListener(a);
    attacher.attachDrawListener(b);
    assertEquals(2, attacher.attached.size());
    View decor = a.getWindow().getDecorView();
    // One draw on a's decor view sets disabled, and from then on attaching to a further activity
    // adds nothing.
    decor.getViewTreeObserver().dispatchOnDraw();
    assertTrue(attacher.disabled);
    attacher.attachDrawListener(Robolectric.setupActivity(HostActivity.class));
    assertEquals(2, attacher.attached.size());
    // Once the main looper has run its queued work, a second draw no longer sets the cleared flag.
    ShadowLooper.idleMainLooper();
    attacher.disabled = false;
    decor.getViewTreeObserver().dispatchOnDraw();
    assertFalse(attacher.disabled);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void systemFont() {
    SystemFontResolver fonts = new SystemFontResolver();
    Font serif = fonts.createSystemFont(new FontRequestInfo(Uri.parse("systemfont://serif"), ""));
    assertNotNull(serif);
    Font bold = fonts.createSystemFont(new FontRequestInfo(Uri.parse("systemfont://serif"), "'wght' 700"));
    assertEquals(700, bold.getAxes()[0].getStyleValue(), 0);
    assertNull(fonts.createSystemFont(new FontRequestInfo(Uri.parse("systemfont://no-such-family"), "")));
    assertNull(fonts.createSystemFont(new FontRequestInfo(Uri.parse("content://fonts/serif"), "")));
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void insetsEvent() {
    // xhdpi gives a density of 2, so each pixel value is halved: insets 2, 4, 6, 8 become top 1,
    // right 2, bottom 3, left 4, a left of 1 becomes 0.5, and frame 10, 20, 30, 40 becomes x 5, y
    // 10, width 15, height 20.
    InsetValues in = new InsetValues(2, 4, 6, 8);
    InsetsChangeEvent e = new InsetsChangeEvent(1, 2, in, in, new InsetValues(0, 0, 0, 1),
        new FrameRect(10, 20, 30, 40));
    Map<String, Object> d = e.getEventData().toHashMap();
    Map<String, Double> i = Map.of("top", 1.0, "right", 2.0, "bottom", 3.0, "left", 4.0);
    assertEquals(i, d.get("insets"));
    assertEquals(i, d.get("verticalCornerAdaptedInsets"));
    assertEquals(0.5, ((Map<?, ?>) d.get("horizontalCornerAdaptedInsets")).get("left"));
    assertEquals(Map.of("x", 5.0, "y", 10.0, "width", 15.0, "height", 20.0), d.get("frame"));
    assertEquals("topInsetsChange", e.getEventName());
  }
}
