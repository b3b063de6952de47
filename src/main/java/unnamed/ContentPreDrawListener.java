package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Holds the content's drawing until the first content is rendered, then removes itself. */
public final class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private final View view;
  private final int kind;

  public ContentPreDrawListener(View view, int kind) {
    this.view = view;
    this.kind = kind;
  }

  @Override
  public boolean onPreDraw() {
    if (!FirstRenderTracker.rendered.get()) return false;
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    return true;
  }
}
