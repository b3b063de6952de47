package unnamed;

import android.net.Uri;
import android.view.View;

import hu.jalvino.app.QuickCaptureActivity;

/** Edit on the result card: opens the saved meal in the app through jalvino://meal?id=…. */
public final class EditClickListener implements View.OnClickListener {
    public final QuickCaptureActivity activity;
    public final String mealId;
    public EditClickListener(QuickCaptureActivity activity, String mealId) {
        this.activity = activity;
        this.mealId = mealId;
    }

    @Override
    public final void onClick(View v) {
        activity.launchUrl("jalvino://meal?id=" + Uri.encode(mealId));
    }
}
