package unnamed;

import android.app.Activity;
import android.window.SplashScreen;

/**
 * The platform splash screen (API 31 and later): it stays while the keep condition holds the
 * content's first draw, and is removed when it exits.
 */
public final class SplashScreenController31 extends SplashScreenController {
  private SplashScreen splashScreen;

  public SplashScreenController31(Activity activity) {
    super(activity);
  }

  @Override
  public void install() {
    splashScreen = activity.getSplashScreen();
  }

  @Override
  public void setKeepOnScreenCondition(SplashKeepCondition condition) {
    super.setKeepOnScreenCondition(condition);
    splashScreen.setOnExitAnimationListener(view -> view.remove());
  }
}
