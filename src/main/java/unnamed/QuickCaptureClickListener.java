package unnamed;

import android.view.View;

import hu.jalvino.app.QuickCaptureActivity;

/** A quick capture screen button; action 1 is Done, which closes the screen. */
public final class QuickCaptureClickListener implements View.OnClickListener {
    public final QuickCaptureActivity activity;
    public final int action;
    public QuickCaptureClickListener(QuickCaptureActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action == 1) activity.closeActivity();
    }
}
