package unnamed;

/** Keeps the splash screen while nothing is rendered. */
public final class SplashKeepCondition {
  private final int kind;

  public SplashKeepCondition(int kind) {
    this.kind = kind;
  }

  public boolean shouldKeepOnScreen() {
    return !FirstRenderTracker.rendered.get();
  }
}
