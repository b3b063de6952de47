package hu.jalvino.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import unnamed.MediaRecorderCompat;
import unnamed.QuickCaptureTicker;

/**
 * Quick capture screen: records a dictation or takes a photo, hands it to
 * QuickLogService and shows the result over a dimmed scrim, or falls back to
 * the app through a deep link.
 */
public class QuickCaptureActivity extends Activity {
  public static final int NO_REQUEST = 0;

  /**
   * Request codes are distinct so onRequestPermissionsResult and onActivityResult can tell the
   * microphone, camera-permission and camera-result callbacks apart.
   */
  private static final int REQ_MIC_PERMISSION = 11;
  private static final int REQ_CAMERA_PERMISSION = 12;
  private static final int REQ_CAMERA = 13;

  /**
   * Non-null only while a recording is live; onNewIntent, onBackPressed and onStop use that to
   * tell that recording is in progress.
   */
  public MediaRecorder mediaRecorder;
  /**
   * Always quick/dictate.m4a in the cache dir, so each new recording replaces the previous clip.
   */
  public File outputFile;
  /**
   * Becomes "photo" only when the launching URI's host is photo, otherwise "dictate"; the result
   * card's Open button reuses it as the deep-link mode.
   */
  public String captureMode = "dictate";
  /**
   * Set once the screen is stopping, closing or handing off; only onNewIntent clears it again for
   * a fresh run.
   */
  public boolean finishing;
  /**
   * Wall-clock millis taken right after start(), the zero point for the elapsed timer.
   */
  public long startTime;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public TextView timerView;
  public View levelView;
  public View recordDot;
  // Processing run state.
  public boolean isHungarian = true;
  /**
   * Millisecond timestamp as text; it names both the result-<runId> file that is polled for and
   * the cancel-<runId> marker.
   */
  public String runId = "";
  /**
   * True from a successful service start until a result is read, the run times out or it is
   * cancelled; the poll stops re-posting once it is false.
   */
  public boolean resultPending;
  /**
   * Lets onNewIntent restart only after a run has reached the service.
   */
  public boolean serviceStarted;
  /**
   * True only while the success card's 10 second close is pending, so touches cancel that timer
   * only then.
   */
  public boolean autoCloseArmed;
  /**
   * Base time for the 4 minute wait limit in the poll.
   */
  public long processStartTime;
  /**
   * MediaStore row the camera writes into; kept in the saved state because the activity can be
   * recreated while the camera app is in front.
   */
  public android.net.Uri shotUri;
  /**
   * "audio" or "shot", the kind passed to startProcessing; it picks which capture file
   * deleteCaptureFile removes.
   */
  public String resultKind = "audio";
  public boolean saved;
  // The screen's recurring work: recording tick, result poll and auto-close.
  public final QuickCaptureTicker recordingTick = new QuickCaptureTicker(this, 0);
  public final QuickCaptureTicker pollTick = new QuickCaptureTicker(this, 1);
  public final QuickCaptureTicker autoCloseTick = new QuickCaptureTicker(this, 2);

  // Live input-level meter while recording (150ms tick).
  public final Runnable meterTicker = new Runnable() {
    @Override public void run() {
      // Returning here without re-posting is what ends the meter loop once the recorder is
      // released or the screen is closing.
      if (mediaRecorder == null || finishing) return;
      try {
        int amp = mediaRecorder.getMaxAmplitude(); // 0..32767
        // Example: amplitude 2000 gives linear 0.25, level sqrt 0.5, bar width 60dp of the 120dp
        // maximum and height 8+16*0.5 = 16dp; 8000 and above clamp to full size.
        float linear = Math.min(1f, Math.max(0f, amp / 8000f));
        float level = (float) Math.sqrt(linear);
        int maxWidth = dpToPx(120);
        // The 6dp floor keeps a visible stub on the track during silence.
        int width = Math.max(dpToPx(6), (int) (maxWidth * level));
        int height = dpToPx((int) (8 + 16 * level));
        android.widget.FrameLayout.LayoutParams p =
          new android.widget.FrameLayout.LayoutParams(width, height);
        levelView.setLayoutParams(p);
        int sec = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // Example: 75 seconds elapsed shows "1:15"; Locale.US keeps the zero-padded seconds in
        // ASCII digits.
        timerView.setText(sec / 60 + ":" + String.format(java.util.Locale.US, "%02d", sec % 60));
      } catch (Exception ignored) {
      }
      // Re-posted even after a caught exception, so one failed reading does not stop the meter.
      handler.postDelayed(this, 150);
    }
  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Checked once; every label on the recording, working and result cards is chosen from this
    // flag.
    isHungarian = "hu".equals(java.util.Locale.getDefault().getLanguage());
    Intent intent = getIntent();
    Uri data = intent != null ? intent.getData() : null;
    // A null intent, null data or any other host falls back to dictation.
    captureMode = "photo".equals(data != null ? data.getHost() : null) ? "photo" : "dictate";
    // Restored before the recreation branch so a pending camera result can still find its
    // MediaStore row.
    if (savedInstanceState != null && savedInstanceState.getString("shot") != null) {
      shotUri = Uri.parse(savedInstanceState.getString("shot"));
    }
    if (savedInstanceState != null) {
      // Recreated: the photo flow keeps waiting for the camera result, any
      // other mode closes. Permission requests are not re-run.
      if ("photo".equals(captureMode)) return;
      closeActivity();
      return;
    }
    if ("photo".equals(captureMode)) {
      startPhotoCapture();
    } else {
      // When the microphone permission is missing, recording starts later from
      // onRequestPermissionsResult, or the screen hands off to the app if it is refused.
      if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(new String[] { android.Manifest.permission.RECORD_AUDIO }, REQ_MIC_PERMISSION);
        return;
      }
      startRecording();
    }
  }

  @Override
  public final boolean dispatchTouchEvent(android.view.MotionEvent ev) {
    // Touches outside the armed window leave the handler alone; once removed, the success card
    // stays until closed by hand.
    if (autoCloseArmed) {
      handler.removeCallbacks(autoCloseTick); // any touch cancels the timer
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // An intent that arrives while recording, or before any run reached the service, is ignored
    // and the current screen continues.
    if (mediaRecorder != null || !serviceStarted) return;
    // A new capture intent after a run was started: discard the run and start fresh.
    handler.removeCallbacks(pollTick);
    handler.removeCallbacks(autoCloseTick);
    resultPending = false;
    autoCloseArmed = false;
    serviceStarted = false;
    finishing = false; // new run: restore the normal finish flow
    // Replaces the stored intent so later getIntent calls see the new launch.
    setIntent(intent);
    android.net.Uri data = intent != null ? intent.getData() : null;
    captureMode = "photo".equals(data != null ? data.getHost() : null) ? "photo" : "dictate";
    if ("photo".equals(captureMode)) {
      startPhotoCapture();
    } else {
      if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(
          new String[] { android.Manifest.permission.RECORD_AUDIO },
          REQ_MIC_PERMISSION
        );
        return;
      }
      startRecording();
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty grantResults array, which comes back from an interrupted request, counts as denied.
    boolean granted = grantResults != null && grantResults.length > 0
      && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    if (requestCode == REQ_MIC_PERMISSION) {
      if (granted) {
        startRecording();
      } else {
        // A refused permission hands off to the app's quick screen in the same mode instead of
        // just closing.
        openQuickLink("dictate");
      }
    } else if (requestCode == REQ_CAMERA_PERMISSION) {
      if (granted) {
        launchCamera();
      } else {
        openQuickLink("photo");
      }
    }
  }

  public final void startPhotoCapture() {
    // Below Android 10 the photo is never taken here; the app's quick screen gets it.
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
      // Older devices: hand the photo off to the app.
      openQuickLink("photo");
      return;
    }
    if (checkSelfPermission(android.Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(new String[] { android.Manifest.permission.CAMERA }, REQ_CAMERA_PERMISSION);
      return;
    }
    launchCamera();
  }

  public final void launchCamera() {
    try {
      android.content.ContentValues values = new android.content.ContentValues();
      values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME,
        "jalvino-meal-" + System.currentTimeMillis() + ".jpg");
      values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
      // A null insert result means there is no row to write into, so the screen hands off to the
      // app.
      shotUri = getContentResolver().insert(
        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      if (shotUri == null) {
        openQuickLink("photo");
        return;
      }
      android.content.Intent camera =
        new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
      // EXTRA_OUTPUT makes the camera write the full image into the row; the grant flags let the
      // camera app read and write that URI.
      camera.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, shotUri);
      camera.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
        | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      startActivityForResult(camera, REQ_CAMERA);
    } catch (Exception e) {
      // Camera could not be started: hand it off to the app.
      deleteShotUri();
      openQuickLink("photo");
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQ_CAMERA) {
      // A cancelled shot, or a row lost across recreation, closes without a hand-off and leaves no
      // MediaStore entry.
      if (resultCode != RESULT_OK || shotUri == null) {
        deleteShotUri();
        closeActivity();
        return;
      }
      boolean ok = false;
      try {
        // Copy the shot from the MediaStore row into the quick cache dir.
        File dir = new File(getCacheDir(), "quick");
        dir.mkdirs();
        // Fixed name, overwritten on each shot, matching the name deleteCaptureFile uses for
        // "shot" runs.
        File out = new File(dir, "photo.jpg");
        java.io.InputStream in = getContentResolver().openInputStream(shotUri);
        if (in != null) {
          java.io.OutputStream os = new java.io.FileOutputStream(out);
          byte[] buffer = new byte[16384];
          int read;
          while ((read = in.read(buffer)) > 0) {
            os.write(buffer, 0, read);
          }
          os.close();
          in.close();
          // An empty copy counts as failure, as does a null input stream or any exception, which
          // leaves ok false.
          ok = out.length() > 0;
        }
      } catch (Exception ignored) {
      }
      // The MediaStore row is removed in every case; only the cache copy is kept for the service.
      deleteShotUri();
      if (ok) startProcessing("shot");
      else openQuickLink("photo");
    }
  }

  public final void startRecording() {
    try {
      File dir = new File(getCacheDir(), "quick");
      dir.mkdirs();
      outputFile = new File(dir, "dictate.m4a");
      if (outputFile.exists()) outputFile.delete();
      // On Android 12 and up the recorder comes from MediaRecorderCompat.create(this); older
      // releases use the plain constructor.
      mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ? MediaRecorderCompat.create(this)
        : new MediaRecorder();
      // MediaRecorder needs this order: audio source, then output format, then encoder and
      // parameters, then output file, prepare() and start(); here 16 kHz mono at 32 kbps.
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
      mediaRecorder.setAudioSamplingRate(16000);
      mediaRecorder.setAudioChannels(1);
      mediaRecorder.setAudioEncodingBitRate(32000);
      mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
      mediaRecorder.prepare();
      mediaRecorder.start();
      // Taken after start() so the timer begins at 0:00 when capture actually begins.
      startTime = System.currentTimeMillis();
    } catch (Exception e) {
      // Recorder failed: fall back to the app's capture screen.
      if (mediaRecorder != null) {
        // Releases a recorder that failed part way so it holds no resources before the hand-off.
        try { mediaRecorder.release(); } catch (Exception ignored) { }
        mediaRecorder = null;
      }
      openQuickLink("dictate");
      return;
    }

    // Recording card over a dimmed scrim.
    FrameLayout root = new FrameLayout(this);
    // 0x99 alpha is about 60% black over the app behind.
    root.setBackgroundColor(0x99000000);
    root.setFitsSystemWindows(true);
    // An empty listener still consumes scrim taps, so tapping outside the card does nothing while
    // recording.
    root.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) { /* swallow taps on the scrim */ }
    });

    LinearLayout card = new LinearLayout(this);
    card.setOrientation(LinearLayout.VERTICAL);
    card.setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20));
    GradientDrawable cardBg = new GradientDrawable();
    cardBg.setColor(0xFF16181B);
    cardBg.setCornerRadius(dpToPx(28));
    cardBg.setStroke(dpToPx(1), 0xFF3B4720);
    card.setBackground(cardBg);
    FrameLayout.LayoutParams cardParams =
      new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
    cardParams.setMargins(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
    root.addView(card, cardParams);

    // Title.
    card.addView(createText(
      isHungarian ? "Mondd el, mit ettél" : "Say what you ate", 18, 0xFFF3F3F1, true));

    // Recording row: dot + elapsed timer + level meter.
    LinearLayout recRow = new LinearLayout(this);
    recRow.setOrientation(LinearLayout.HORIZONTAL);
    recRow.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams recRowParams =
      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    recRowParams.topMargin = dpToPx(14);
    card.addView(recRow, recRowParams);

    recordDot = new View(this);
    GradientDrawable dotBg = new GradientDrawable();
    dotBg.setShape(GradientDrawable.OVAL);
    dotBg.setColor(0xFFF0807C);
    recordDot.setBackground(dotBg);
    recRow.addView(recordDot, new LinearLayout.LayoutParams(dpToPx(12), dpToPx(12)));

    timerView = createText("0:00", 30, 0xFFD4F36B, true);
    LinearLayout.LayoutParams timerParams =
      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    timerParams.leftMargin = dpToPx(10);
    recRow.addView(timerView, timerParams);

    // Level meter: a track holding a bar that the meter ticker resizes.
    FrameLayout meterTrack = new FrameLayout(this);
    GradientDrawable trackBg = new GradientDrawable();
    trackBg.setColor(0xFF23262B);
    trackBg.setCornerRadius(dpToPx(4));
    meterTrack.setBackground(trackBg);
    LinearLayout.LayoutParams trackParams =
      new LinearLayout.LayoutParams(0, dpToPx(8), 1f);
    trackParams.leftMargin = dpToPx(16);
    recRow.addView(meterTrack, trackParams);

    levelView = new View(this);
    GradientDrawable levelBg = new GradientDrawable();
    levelBg.setColor(0xFFD4F36B);
    levelBg.setCornerRadius(dpToPx(4));
    levelView.setBackground(levelBg);
    // Starts at the meter's minimum size of 6dp by 8dp until the first tick resizes it.
    meterTrack.addView(levelView, new FrameLayout.LayoutParams(dpToPx(6), dpToPx(8)));

    // Two buttons: cancel, then done (wider - the main action).
    LinearLayout buttonRow = new LinearLayout(this);
    buttonRow.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams brParams =
      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    brParams.topMargin = dpToPx(20);
    card.addView(buttonRow, brParams);

    TextView cancel = createButton(0xFF23262B, 0xFFF3F3F1, isHungarian ? "Mégse" : "Cancel");
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) { cancelRecording(); }
    });
    // Weights 1 and 1.6 give Done about 62% of the row, less the 10dp gap.
    buttonRow.addView(cancel, new LinearLayout.LayoutParams(0, dpToPx(56), 1f));

    TextView done = createButton(0xFFD4F36B, 0xFF0D0E10, isHungarian ? "Kész  ✓" : "Done  ✓");
    done.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) { stopAndProcess(QuickCaptureActivity.this); }
    });
    LinearLayout.LayoutParams doneParams =
      new LinearLayout.LayoutParams(0, dpToPx(56), 1.6f);
    doneParams.leftMargin = dpToPx(10);
    buttonRow.addView(done, doneParams);

    setContentView(root);
    // The first tick runs 150ms after the card is shown.
    handler.postDelayed(recordingTick, 150);
  }

  // Stops the recorder and hands a non-empty clip off to processing.
  public static void stopAndProcess(QuickCaptureActivity activity) {
    // The guard makes a second tap, or a tap after another close path, a no-op, so stop() and
    // startProcessing run at most once.
    if (activity.finishing) return;
    activity.finishing = true;
    // Removed before stopping so no tick reads a stopped recorder.
    activity.handler.removeCallbacks(activity.recordingTick);
    boolean stopped = false;
    try {
      if (activity.mediaRecorder != null) {
        activity.mediaRecorder.stop();
        // A stop without an exception still fails if the clip file is missing or empty.
        stopped = activity.outputFile != null && activity.outputFile.length() > 0;
      }
    } catch (Exception ignored) {
      stopped = false;
    }
    // Released whether or not stop succeeded; nulling it tells onBackPressed and onStop that
    // recording is over.
    if (activity.mediaRecorder != null) {
      try { activity.mediaRecorder.release(); } catch (Exception ignored) { }
      activity.mediaRecorder = null;
    }
    if (!stopped) {
      // A too-short recording can throw on stop(); drop the clip and close.
      if (activity.outputFile != null) activity.outputFile.delete();
      activity.closeActivity();
      return;
    }
    activity.startProcessing("audio");
  }

  /**
   * Unlike stopAndProcess it has no guard: stop errors are ignored, the clip is deleted and the
   * screen closes without starting the service.
   */
  public final void cancelRecording() {
    finishing = true;
    handler.removeCallbacks(recordingTick);
    try {
      if (mediaRecorder != null) mediaRecorder.stop();
    } catch (Exception ignored) { }
    if (mediaRecorder != null) {
      try { mediaRecorder.release(); } catch (Exception ignored) { }
      mediaRecorder = null;
    }
    if (outputFile != null) outputFile.delete();
    closeActivity();
  }

  public final Runnable processingTicker = new Runnable() {
    @Override public void run() {
      // A cleared flag ends the poll chain without a UI change.
      if (!resultPending) return;
      // 4 * 60 * 1000 = 240000 ms after the service started.
      if (System.currentTimeMillis() - processStartTime >= 4 * 60 * 1000) {
        // Give up waiting and close.
        resultPending = false;
        closeActivity();
        return;
      }
      File result = new File(quickDir(), "result-" + runId);
      if (result.exists()) {
        String text = "";
        boolean ok = false;
        try {
          java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
          java.io.InputStream in = new java.io.FileInputStream(result);
          byte[] buffer = new byte[4096];
          int read;
          while ((read = in.read(buffer)) > 0) bos.write(buffer, 0, read);
          in.close();
          // The file must hold a JSON object with ok and text; a read or parse error leaves ok
          // false and shows the failure card.
          org.json.JSONObject json = new org.json.JSONObject(bos.toString("UTF-8"));
          ok = json.optBoolean("ok", false);
          text = json.optString("text", "");
        } catch (Exception ignored) {
        }
        // Deleted even when parsing failed, so the same file is never read twice.
        result.delete(); // consumed
        resultPending = false;
        if (ok && text.length() > 0) {
          // Both title and subtitle are built from the same text: capName gives the title and
          // summarize the short line.
          showResult(capName(text), summarize(text), true);
          autoCloseArmed = true;
          // Set after showResult, which resets autoCloseArmed to false, so this order is what
          // leaves it armed.
          handler.postDelayed(autoCloseTicker, 10000);
        } else {
          // The service produced no usable result.
          showResult(isHungarian ? "Nem sikerült" : "Didn't work",
            isHungarian ? "Az appban tudod felvinni." : "You can add it in the app.", false);
        }
        return;
      }
      // The file is not there yet, so check again in 400ms.
      handler.postDelayed(this, 400);
    }
  };

  public final Runnable autoCloseTicker = new Runnable() {
    @Override public void run() { closeActivity(); }
  };

  /**
   * Uppercases only the first character, e.g. "alma" becomes "Alma"; an empty string is returned
   * as is.
   */
  private String capName(String value) {
    return value.length() > 0 ? value.substring(0, 1).toUpperCase(java.util.Locale.US) + value.substring(1) : value;
  }

  /**
   * Reads text as JSON. Example meal: items [{name_hu "alma", quantity 150}] with calories 95.4
   * gives "Étkezés · alma 150g · 95 kcal".
   */
  private String summarize(String text) {
    try {
      org.json.JSONObject json = new org.json.JSONObject(text);
      String kind = json.optString("kind");
      if ("meal".equals(kind) && json.optJSONArray("items") != null) {
        org.json.JSONArray items = json.optJSONArray("items");
        String first = "";
        if (items.length() > 0) {
          org.json.JSONObject item = items.optJSONObject(0);
          // A missing name_hu falls back to name; a first item that is not an object throws and
          // falls through to the truncated text.
          String name = item.optString("name_hu", item.optString("name"));
          first = " · " + name + " " + (int) item.optDouble("quantity", 0) + "g";
        }
        // Calories come from calories, else total_kcal, else 0, cut to an int.
        int total = (int) json.optDouble("calories", json.optDouble("total_kcal", 0));
        return "Étkezés" + first + " · " + total + " kcal";
      } else if ("weight".equals(kind) && json.optDouble("weightKg", 0) > 0) {
        return "Testsúly · " + json.optDouble("weightKg", 0) + " kg";
      } else if ("bodyfat".equals(kind) && json.optDouble("pct", 0) > 0) {
        return "Testzsír · " + json.optDouble("pct", 0) + " %";
      }
      String note = json.optString("saved_note_hu", json.optString("saved_note"));
      // The approval suffix is added only when needs_user_memory_approval is true.
      if (note.length() > 0) return note + (json.optBoolean("needs_user_memory_approval") ? " (jóváhagyandó)" : "");
    } catch (Exception ignored) {
    }
    // Plain text, or JSON that matched nothing, is cut to 80 chars plus an ellipsis; a 100-char
    // text keeps its first 80.
    return text.length() > 80 ? text.substring(0, 80) + "…" : text;
  }

  /**
   * Creates the folder on every call, so callers can write to it without checking first.
   */
  public final File quickDir() {
    File dir = new File(getCacheDir(), "quick");
    dir.mkdirs();
    return dir;
  }

  public final void showResult(String title, String subtitle, boolean success) {
    // Any earlier armed timer stops counting as armed when a new card replaces the screen.
    autoCloseArmed = false;
    FrameLayout root = createScrim(true);
    LinearLayout card = addCard(root);
    card.addView(createText(title, 18, 0xFFF3F3F1, true));
    TextView sub = createText(subtitle, 14, 0xFFA3A6AC, false);
    LinearLayout.LayoutParams subParams =
      new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    subParams.topMargin = dpToPx(6);
    card.addView(sub, subParams);
    // Success: Open is primary (accent), Close secondary.
    TextView close = createButton(success ? 0xFF23262B : 0xFFD4F36B, success ? 0xFFF3F3F1 : 0xFF0D0E10, isHungarian ? "Bezár" : "Close");
    close.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { closeActivity(); } });
    if (success) {
      TextView open = createButton(0xFFD4F36B, 0xFF0D0E10, isHungarian ? "Megnyitás az appban" : "Open in the app");
      // Reopens the app in the same mode the capture used.
      open.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { openQuickLink(captureMode); } });
      addButtonRow(card, close, open);
    } else {
      addButtonRow(card, null, close);
    }
    setContentView(root);
  }

  public final void deleteShotUri() {
    if (shotUri != null) {
      try {
        getContentResolver().delete(shotUri, null, null);
      } catch (Exception ignored) {
      }
      // Nulling the field makes repeated calls no-ops and keeps onSaveInstanceState from saving a
      // deleted row.
      shotUri = null;
    }
  }

  // Deletes the captured input file of the current run.
  public final void deleteCaptureFile() {
    File file = new File(quickDir(), "shot".equals(resultKind) ? "photo.jpg" : "dictate.m4a");
    if (file.exists()) {
      file.delete();
    }
  }

  public final void closeActivity() {
    // Set before finish() so meter ticks and onStop see the screen as closing.
    finishing = true;
    finish();
    // Zero resources turn off the window's exit animation.
    overridePendingTransition(0, 0);
  }

  /**
   * Writes a one-byte cancel-<runId> file in the quick folder; startProcessing purges such markers
   * after an hour, and write errors are ignored.
   */
  public static void writeCancelMarker(QuickCaptureActivity activity) {
    try {
      java.io.FileOutputStream out = new java.io.FileOutputStream(new File(activity.quickDir(), "cancel-" + activity.runId));
      out.write(1);
      out.close();
    } catch (Exception ignored) {
    }
  }

  // Hands the capture off to the app's quick screen through a deep link.
  public final void openQuickLink(String mode) {
    // Marked finishing before leaving so the onStop that follows does not treat it as an
    // interruption.
    finishing = true;
    launchUrl("jalvino://quick?mode=" + mode);
  }

  public final void launchUrl(String url) {
    try {
      Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // setPackage keeps the deep link inside this app's own package.
      link.setPackage(getPackageName());
      link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(link);
    } catch (Exception e) {
      // Last resort: just open the app's main activity.
      try {
        // The fallback opens the app's launcher entry without the mode.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) startActivity(launch);
      } catch (Exception ignored) {
      }
    }
    // Closes on every path, including when both launches failed.
    closeActivity();
  }

  public final LinearLayout addCard(FrameLayout root) {
    LinearLayout card = new LinearLayout(this);
    card.setOrientation(LinearLayout.VERTICAL);
    card.setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20));
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(0xFF16181B);
    bg.setCornerRadius(dpToPx(28));
    bg.setStroke(dpToPx(1), 0xFF3B4720);
    card.setBackground(bg);
    // A clickable card consumes its own taps, so only taps on the scrim outside it reach the
    // scrim's dismiss listener.
    card.setClickable(true);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
    params.setMargins(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
    root.addView(card, params);
    return card;
  }

  public final void addButtonRow(LinearLayout card, TextView left, TextView right) {
    LinearLayout row = new LinearLayout(this);
    row.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    rowParams.topMargin = dpToPx(20);
    card.addView(row, rowParams);
    if (left != null) {
      LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, dpToPx(56), 1f);
      row.addView(left, p);
    }
    // When paired with a secondary (e.g. "Open in app"), the right button is
    // the primary action and gets the wide weight.
    LinearLayout.LayoutParams pr = new LinearLayout.LayoutParams(0, dpToPx(56), left != null ? 1.4f : 1f);
    if (left != null) pr.leftMargin = dpToPx(10);
    row.addView(right, pr);
  }

  // Adds a label/value column that shares the row's width equally.
  public final void addStat(LinearLayout row, String label, String value) {
    LinearLayout column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    column.addView(createText(label, 12, 0xFFA3A6AC, false));
    column.addView(createText(value, 18, 0xFFF3F3F1, true));
    row.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
  }

  public final TextView createButton(int bg, int fg, String label) {
    // Buttons are bold 17sp centred text on a rounded background; height comes from the 56dp row
    // params.
    TextView button = createText(label, 17, fg, true);
    button.setGravity(Gravity.CENTER);
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(bg);
    drawable.setCornerRadius(dpToPx(28)); // pill-shaped button
    button.setBackground(drawable);
    return button;
  }

  // Styles a pill-shaped chip as selected or not.
  public final void styleChip(TextView view, boolean selected) {
    view.setTextColor(selected ? 0xFFD4F36B : 0xFFA3A6AC);
    view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    GradientDrawable drawable = new GradientDrawable();
    drawable.setCornerRadius(dpToPx(24));
    drawable.setColor(selected ? 0x24D4F36B : 0);
    drawable.setStroke(dpToPx(1), selected ? 0xFFD4F36B : 0xFF2F3438);
    view.setBackground(drawable);
  }

  public final TextView createText(String value, int sp, int color, boolean bold) {
    TextView text = new TextView(this);
    text.setText(value);
    // The int overload reads the size as sp.
    text.setTextSize(sp);
    text.setTextColor(color);
    if (bold) text.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
    return text;
  }

  public final int dpToPx(int dp) {
    // Example: at density 2.75, 16dp gives 44 px after rounding.
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }

  @Override
  public final void onDestroy() {
    // Removes every posted ticker so none runs against a destroyed activity, then frees any
    // recorder still held.
    handler.removeCallbacks(recordingTick);
    handler.removeCallbacks(pollTick);
    handler.removeCallbacks(autoCloseTick);
    if (mediaRecorder != null) {
      try { mediaRecorder.release(); } catch (Exception ignored) { }
      mediaRecorder = null;
    }
    super.onDestroy();
  }

  @Override
  public final void onBackPressed() {
    // Back discards any recording or pending run and closes.
    if (mediaRecorder != null) {
      // A live recording is discarded first, as with the Cancel button.
      cancelRecording();
      return;
    }
    if (resultPending) {
      // A pending run is dropped without writing a cancel marker, unlike the working card's Cancel
      // button.
      resultPending = false;
      handler.removeCallbacks(pollTick);
      closeActivity();
      return;
    }
    closeActivity();
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Defensive: if the system pulls us away while recording (lock / call /
    // task switch), don't leave the MediaRecorder running - discard the clip.
    if (mediaRecorder != null && !finishing) {
      cancelRecording();
    }
    // The processing card must not outlive its Activity: tear the run down
    // and close.
    if (resultPending) {
      resultPending = false;
      handler.removeCallbacks(pollTick);
      closeActivity();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored as a string so onCreate can parse it back after recreation.
    if (shotUri != null) outState.putString("shot", shotUri.toString());
  }

  // --- Processing and result overlay.

  public final void startProcessing(String kind) {
    resultKind = kind;
    finishing = true;
    // A new id per run, so result and cancel files from older runs never match.
    runId = String.valueOf(System.currentTimeMillis());
    // Purge run artifacts older than 1h.
    try {
      File[] leftovers = quickDir().listFiles();
      if (leftovers != null) {
        // Cutoff is 3600000 ms ago; only result- and cancel- files are purged, not the capture
        // files.
        long cutoff = System.currentTimeMillis() - 60 * 60 * 1000;
        for (File leftover : leftovers) {
          String leftoverName = leftover.getName();
          if ((leftoverName.startsWith("result-") || leftoverName.startsWith("cancel-"))
              && leftover.lastModified() < cutoff) {
            leftover.delete();
          }
        }
      }
    } catch (Exception ignored) {
    }
    try {
      // The service receives the run id and the kind ("audio" or "shot") as extras.
      Intent svc = new Intent(this, QuickLogService.class);
      svc.putExtra("run", runId);
      svc.putExtra("mode", kind);
      startService(svc);
    } catch (Throwable e) {
      // The service could not be started: hand off to the app instead.
      launchUrl("jalvino://quick?mode=" + kind);
      return;
    }
    // Set only after startService returned, so onNewIntent and the poll see a run only when the
    // service was started.
    resultPending = true;
    serviceStarted = true;
    processStartTime = System.currentTimeMillis();
    // Tapping the scrim does not close the working card; only Cancel, Back or leaving the screen
    // does.
    FrameLayout root = createScrim(false);
    LinearLayout card = addCard(root);
    card.addView(createText(isHungarian ? "Elemzem…" : "Working on it…", 18, 0xFFF3F3F1, true));
    TextView sub = createText(isHungarian
      ? "Pár másodperc, utána itt látod, mi került be."
      : "A few seconds, then you see here what was added.", 14, 0xFFA3A6AC, false);
    LinearLayout.LayoutParams subParams =
      new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    subParams.topMargin = dpToPx(6);
    card.addView(sub, subParams);
    ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
    bar.setIndeterminate(true);
    bar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(0xFFD4F36B));
    LinearLayout.LayoutParams barParams =
      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(8));
    barParams.topMargin = dpToPx(18);
    card.addView(bar, barParams);
    TextView cancel = createButton(0xFF23262B, 0xFFF3F3F1, isHungarian ? "Mégse" : "Cancel");
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        resultPending = false;
        handler.removeCallbacks(pollTick);
        // The marker is written after the poll is stopped, so this screen never reads a result for
        // a run it cancelled.
        writeCancelMarker(QuickCaptureActivity.this);
        closeActivity();
      }
    });
    addButtonRow(card, null, cancel);
    setContentView(root);
    // The first check for the result file runs 400ms after the working card appears.
    handler.postDelayed(pollTick, 400);
  }

  /**
   * The success and failure cards pass true so a scrim tap closes them; the working card passes
   * false.
   */
  public final android.widget.FrameLayout createScrim(boolean dismissOnTap) {
    android.widget.FrameLayout root = new android.widget.FrameLayout(this);
    root.setBackgroundColor(0x99000000);
    root.setFitsSystemWindows(true);
    root.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(android.view.View v) {
        if (dismissOnTap) closeActivity();
      }
    });
    return root;
  }

}
