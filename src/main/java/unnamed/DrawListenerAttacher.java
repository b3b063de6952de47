/*
 * Adds one draw listener to each host activity's decor view, remembering activities in a weak set
 * so that repeat calls, and any call made while disabled, do nothing.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DrawListenerAttacher implements ActivityHook {

  public final Set attached = Collections.newSetFromMap(new WeakHashMap<>());

  public volatile boolean disabled;

  @Override
  public final void attachDrawListener(HostActivity activity) {
    // add returns false for an activity already in the set, so listeners never stack.
    if (disabled || !attached.add(activity)) {
      return;
    }

    View decorView = activity.getWindow().getDecorView();
    decorView
        .getViewTreeObserver()
        .addOnDrawListener(new DecorDrawListener(this, decorView));
  }
}
