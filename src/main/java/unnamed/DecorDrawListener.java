package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Waits for a decor view's first draw, then disables its attacher and removes itself. */
public final class DecorDrawListener implements ViewTreeObserver.OnDrawListener {
    private final DrawListenerAttacher attacher;
    private final View decorView;

    public DecorDrawListener(DrawListenerAttacher attacher, View decorView) {
        this.attacher = attacher;
        this.decorView = decorView;
    }

    @Override
    public void onDraw() {
        attacher.disabled = true;
        // A draw listener can't be removed while the draw is dispatched, so removal is posted.
        decorView.post(() -> decorView.getViewTreeObserver().removeOnDrawListener(this));
    }
}
