package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hu.jalvino.app.QuickCaptureActivity;

/**
 * A cell of the result card's meal picker: marks the tapped cell chosen and the others not, and
 * keeps the meal's new type in the "jalvino_quick" preferences ("mealType.<mealId>", with the
 * owner in "mealUid.<mealId>") for the app to send up when it opens.
 */
public final class MealTypeClickListener implements View.OnClickListener {
    public final QuickCaptureActivity activity;
    public final String[] mealTypes;
    public final TextView[] cells;
    public final int index;
    public final String mealId;
    public final String uid;
    public MealTypeClickListener(QuickCaptureActivity activity, String[] mealTypes, TextView[] cells, int index, String mealId, String uid) {
        this.activity = activity;
        this.mealTypes = mealTypes;
        this.cells = cells;
        this.index = index;
        this.mealId = mealId;
        this.uid = uid;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < cells.length; i++) {
            activity.styleChip(cells[i], i == index);
        }
        activity.getSharedPreferences(BackgroundWorkerService.PREFS, Context.MODE_PRIVATE).edit()
            .putString("mealType." + mealId, mealTypes[index])
            .putString("mealUid." + mealId, uid)
            .apply();
    }
}
