package unnamed;

import android.content.Context;

/** The rest countdown that RestService shares with the app: its end time and the text shown. */
public final class RestState {
  public static final String PREFS = "jalvino_rest";

  public static void update(Context context, long endsAt, String title) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        .putLong("endsAt", endsAt)
        .putString("title", title)
        .apply();
  }
}
