package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The splash screen before API 31: the launch theme's window background shows until the activity's
 * content first draws, and the keep condition holds that draw.
 */
public class SplashScreenController {
  protected final Activity activity;

  public SplashScreenController(Activity activity) {
    this.activity = activity;
  }

  public void install() {
  }

  public void setKeepOnScreenCondition(SplashKeepCondition condition) {
    View content = activity.findViewById(android.R.id.content);
    content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        if (condition.shouldKeepOnScreen()) return false;
        content.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
      }
    });
  }
}
