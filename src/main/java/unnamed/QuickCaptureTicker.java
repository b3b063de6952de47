/*
 * Runs one of three repeating quick-capture screen jobs on the activity's handler, chosen by mode.
 * Mode 0 updates the recording display and stops after 90 seconds; mode 1 polls for the result
 * file of the current run and builds the saved, error or timeout screen; any other mode closes the
 * activity once a meal has been saved. Each job reads and writes state fields of the activity and
 * reposts itself only while its own condition still holds.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import hu.jalvino.app.QuickCaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/** A gyorsrögzítő képernyő ismétlődő feladatai; a mode választja ki, melyik fut. */
public final class QuickCaptureTicker implements Runnable {
    public final QuickCaptureActivity activity;
    public final int mode;
    public QuickCaptureTicker(QuickCaptureActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
            // Felvétel közben: eltelt idő, hangszint-sáv és villogó jelző frissítése.
            if (activity.mediaRecorder == null || activity.finishing) return;
            long elapsedMs = System.currentTimeMillis() - activity.startTime;
            long sec = elapsedMs / 1000L;
            // Elapsed seconds are shown as minutes:seconds with the seconds padded to two digits,
            // so 65 seconds shows as 1:05.
            if (activity.timerView != null) activity.timerView.setText((sec / 60L) + ":" + (sec % 60L < 10 ? "0" : "") + (sec % 60L));
            try {
                // Amplitude is scaled by 12000 and capped at 1, so a reading of 6000 fills half
                // the bar; any error while reading or resizing leaves the bar as it is.
                float amp = Math.min(1f, activity.mediaRecorder.getMaxAmplitude() / 12000f);
                if (activity.levelView != null) {
                    ViewGroup.LayoutParams lp = activity.levelView.getLayoutParams();
                    View bar = (View) activity.levelView.getParent();
                    // The level bar is never narrower than 6 dp, so it stays visible when the
                    // input is silent.
                    lp.width = Math.max(activity.dpToPx(6), (int) (bar.getWidth() * amp));
                    activity.levelView.setLayoutParams(lp);
                }
            } catch (Exception ignored) {}
            // Alpha switches between 1 and 0.35 every 500 ms of wall-clock time, giving a blink
            // about once a second at the 150 ms refresh.
            if (activity.recordDot != null) activity.recordDot.setAlpha((System.currentTimeMillis() / 500L) % 2L == 0L ? 1f : 0.35f);
            // 90 másodperc után a felvétel magától leáll.
            if (sec >= 90L) QuickCaptureActivity.stopAndProcess(activity);
            else activity.handler.postDelayed(this, 150L);
            return;
            }
            case 1: {
            Handler h = activity.handler;
            // Clearing resultPending elsewhere stops polling at the next tick.
            if (!activity.resultPending) return;
            // Az eredményfájlt addig figyeljük, amíg meg nem jelenik vagy le nem jár az idő.
            JSONObject res = null;
            // The file name carries the run id, so each capture run has its own result file.
            File resultFile = new File(activity.quickDir(), "result-" + activity.runId + ".json");
            // A missing or empty file counts as not ready yet, and so does one that fails to read
            // or parse, which is simply polled again.
            if (resultFile.exists() && resultFile.length() != 0L) {
                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    InputStream fis = new FileInputStream(resultFile);
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = fis.read(buf)) > 0) bos.write(buf, 0, len);
                    fis.close();
                    // The whole file is read into memory and decoded as UTF-8 before parsing.
                    res = new JSONObject(bos.toString("UTF-8"));
                    // Egy korábbi futás eredményét nem használjuk.
                    if (!activity.runId.equals(res.optString("run")))
                        res = null;
                } catch (Exception ignored) {
                    res = null;
                }
            }
            if (res == null) {
                // Gives up 45 seconds after processStartTime, shows a notice with the open-app
                // option, and stops polling; before that it checks again every 350 ms.
                if (System.currentTimeMillis() - activity.processStartTime > 45_000L) {
                    activity.resultPending = false;
                    activity.showResult(activity.isHungarian ? "Tovább tart a szokásosnál" : "Taking longer than usual", activity.isHungarian ? "Megnyithatom az appban, ott folytatja." : "I can open the app to carry on there.", true);
                } else h.postDelayed(this, 350L);
                return;
            }
            // The flag is cleared before any UI is built, so a late repost cannot process the same
            // result twice.
            activity.resultPending = false;
            if (res.optBoolean("ok", false)) {
                // saved is what lets the auto-close tick close the activity.
                activity.saved = true;
                final String mealId = res.optString("mealId", "");
                // When noKcal is set, both the per-item calorie column and the totals row are left
                // out.
                final boolean noKcal = res.optBoolean("noKcal", false);
                FrameLayout v = activity.createScrim(true);
                LinearLayout card = activity.addCard(v);
                card.addView(activity.createText(activity.isHungarian ? "✓  Mentve" : "✓  Saved", 14, 0xFFD4F36B, true));
                String title = res.optString("title", "");
                if (!title.isEmpty()) {
                    TextView tt = activity.createText(title, 18, 0xFFF3F3F1, true);
                    tt.setMaxLines(2);
                    LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(-1, -2);
                    tp.topMargin = activity.dpToPx(4);
                    card.addView(tt, tp);
                }
                JSONArray items = res.optJSONArray("items");
                // A missing items array counts as zero items.
                int n = items != null ? items.length() : 0;
                // Legfeljebb négy tételt mutatunk, a többit csak megszámoljuk.
                for (int i = 0; i < n && i < 4; i++) {
                    JSONObject it = items.optJSONObject(i);
                    if (it == null) continue;
                    LinearLayout row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    String name = it.optString("name", "");
                    String amt = it.optString("amount", "");
                    // Each row shows the name with the amount after a dot separator when an amount
                    // is present, cut to one line with an ellipsis.
                    TextView nameV = activity.createText(name + (amt.isEmpty() ? "" : "  ·  " + amt), 15, 0xFFF3F3F1, false);
                    nameV.setMaxLines(1);
                    nameV.setEllipsize(TextUtils.TruncateAt.END);
                    row.addView(nameV, new LinearLayout.LayoutParams(0, -2, 1f));
                    if (!noKcal) {
                        // Item calories are rounded to the nearest whole number and default to 0.
                        TextView kcal = activity.createText(Math.round(it.optDouble("kcal", 0)) + " kcal", 14, 0xFFA3A6AC, false);
                        LinearLayout.LayoutParams kp = new LinearLayout.LayoutParams(-2, -2);
                        kp.leftMargin = activity.dpToPx(8);
                        row.addView(kcal, kp);
                    }
                    LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(-1, -2);
                    // The first row gets a 12 dp gap from the title, later rows 6 dp.
                    rp.topMargin = activity.dpToPx(i == 0 ? 12 : 6);
                    card.addView(row, rp);
                }
                if (n > 4) {
                    // For example 6 items show 4 rows and a "+ 2 more" line.
                    TextView more = activity.createText(activity.isHungarian ? "+ " + (n - 4) + " további tétel" : "+ " + (n - 4) + " more", 14, 0xFFA3A6AC, false);
                    LinearLayout.LayoutParams mp = new LinearLayout.LayoutParams(-2, -2);
                    mp.topMargin = activity.dpToPx(6);
                    card.addView(more, mp);
                }
                if (!noKcal) {
                    LinearLayout tot = new LinearLayout(activity);
                    tot.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams totp = new LinearLayout.LayoutParams(-1, -2);
                    totp.topMargin = activity.dpToPx(16);
                    card.addView(tot, totp);
                    // Totals are read as whole numbers, each defaulting to 0, and added as four
                    // stats in one row.
                    activity.addStat(tot, activity.isHungarian ? "Kalória" : "Calories", String.valueOf(res.optInt("kcal", 0)));
                    activity.addStat(tot, activity.isHungarian ? "Fehérje" : "Protein", res.optInt("protein", 0) + " g");
                    activity.addStat(tot, activity.isHungarian ? "Szénhidrát" : "Carbs", res.optInt("carbs", 0) + " g");
                    activity.addStat(tot, activity.isHungarian ? "Zsír" : "Fat", res.optInt("fat", 0) + " g");
                }
                // Étkezés-választó (2 sor × 3 cella), ha van mentett étkezés-azonosító.
                if (!mealId.isEmpty()) {
                    final String firUid = res.optString("uid", "");
                    // The three arrays share indexes: mts holds the stored meal-type keys, mlHu
                    // and mlEn hold the labels shown for them.
                    final String[] mts = {"breakfast", "mid_morning", "lunch", "afternoon", "dinner", "snack"};
                    final String[] mlHu = {"Reggeli", "Tízórai", "Ebéd", "Uzsonna", "Vacsora", "Nasi"}, mlEn = {"Breakfast", "Mid-morning", "Lunch", "Afternoon", "Dinner", "Snack"};
                    // A result without a mealType highlights the snack cell.
                    final String curMt = res.optString("mealType", "snack");
                    // Every click listener gets this same cells array, so a click can restyle all
                    // six chips.
                    final TextView[] cells = new TextView[6];
                    View mtSep = new View(activity);
                    mtSep.setBackgroundColor(0xFF23262B);
                    LinearLayout.LayoutParams mtsp = new LinearLayout.LayoutParams(-1, activity.dpToPx(1));
                    mtsp.topMargin = activity.dpToPx(16);
                    card.addView(mtSep, mtsp);
                    TextView lbl = activity.createText(activity.isHungarian ? "Melyik étkezés" : "Which meal", 12, 0xFFA3A6AC, false);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
                    lp.topMargin = activity.dpToPx(12);
                    card.addView(lbl, lp);
                    for (int r = 0; r < 2; r++) {
                        LinearLayout ratrow = new LinearLayout(activity);
                        ratrow.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams rrp = new LinearLayout.LayoutParams(-1, -2);
                        rrp.topMargin = activity.dpToPx(8);
                        card.addView(ratrow, rrp);
                        for (int c = 0; c < 3; c++) {
                            // Cells fill row by row, so r=1, c=2 gives index 5, the snack cell.
                            final int idx = r * 3 + c;
                            TextView cell = activity.createText(activity.isHungarian ? mlHu[idx] : mlEn[idx], 14, 0xFFA3A6AC, false);
                            cell.setGravity(Gravity.CENTER);
                            cell.setSingleLine(true);
                            cell.setPadding(activity.dpToPx(4), activity.dpToPx(10), activity.dpToPx(4), activity.dpToPx(10));
                            cells[idx] = cell;
                            // Only the chip whose key equals the result's meal type starts
                            // highlighted.
                            activity.styleChip(cell, mts[idx].equals(curMt));
                            cell.setOnClickListener(new MealTypeClickListener(activity, mts, cells, idx, mealId, firUid));
                            LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(0, -2, 1f);
                            if (c > 0) cp.leftMargin = activity.dpToPx(8);
                            ratrow.addView(cell, cp);
                        }
                    }
                }
                // A result without "synced" is treated as not synced and shows the offline-save
                // notice.
                if (!res.optBoolean("synced", false)) {
                    TextView off = activity.createText(activity.isHungarian ? "A telefonra mentve, az app megnyitásakor felkerül a szerverre." : "Saved on the phone, it goes to the server when you open the app.", 12, 0xFFA3A6AC, false);
                    LinearLayout.LayoutParams ofp = new LinearLayout.LayoutParams(-2, -2);
                    ofp.topMargin = activity.dpToPx(12);
                    card.addView(off, ofp);
                }
                // A szerkesztés gomb csak akkor kerül ki, ha van étkezés-azonosító.
                TextView edit = activity.createButton(0xFF23262B, 0xFFF3F3F1, activity.isHungarian ? "Szerkesztés" : "Edit");
                edit.setOnClickListener(new EditClickListener(activity, mealId));
                TextView done = activity.createButton(0xFFD4F36B, 0xFF0D0E10, activity.isHungarian ? "Kész" : "Done");
                // Done uses the activity click listener in mode 1.
                done.setOnClickListener(new QuickCaptureClickListener(activity, 1));
                activity.addButtonRow(card, mealId.isEmpty() ? null : edit, done);
                activity.setContentView(v);
                activity.autoCloseArmed = true;
                // After the result screen appears, autoCloseTick runs in 12 seconds; it only
                // closes the activity when saved is set.
                h.postDelayed(activity.autoCloseTick, 12_000L);
            } else {
                // A failed result with no error field is handled as open_app and goes to the final
                // branch.
                String e = res.optString("error", "open_app");
                if ("limit".equals(e)) {
                    // The "limit" and "nothing" cases delete the captured file and show the
                    // message without the open-app option; "offline" and "failed" keep the file
                    // and offer it.
                    activity.deleteCaptureFile();
                    boolean hu = activity.isHungarian;
                    activity.showResult(hu ? "Elfogyott a mai AI-keret" : "Today's AI allowance is used up", hu ? "Holnap újra tudsz diktálni és fotózni." : "You can dictate and take photos again tomorrow.", false);
                } else if ("nothing".equals(e)) {
                    activity.deleteCaptureFile();
                    boolean shot = "photo".equals(activity.captureMode), hu = activity.isHungarian;
                    activity.showResult(shot ? (hu ? "Nem látok ételt a képen" : "I can't see food in the picture") : (hu ? "Nem hallottam ételt" : "I didn't hear any food"), hu ? "Próbáld újra, vagy írd be az appban." : "Try again, or type it in the app.", false);
                } else if ("offline".equals(e) || "failed".equals(e)) {
                    boolean off = "offline".equals(e), hu = activity.isHungarian;
                    activity.showResult(off ? (hu ? "Nincs kapcsolat" : "No connection") : (hu ? "Most nem sikerült" : "That did not work"), hu ? "Megnyithatom az appban, ott újra próbálja." : "I can open the app to try again there.", true);
                } else activity.launchUrl("jalvino://quick?mode=" + activity.captureMode);
            }
            return;
            }
            default: {
            // Runs as the auto-close tick and does nothing unless a meal was saved.
            if (activity.saved) activity.closeActivity();
            return;
            }
        }
    }
}
