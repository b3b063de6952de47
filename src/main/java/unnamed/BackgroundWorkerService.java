package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes one quick capture per start on a worker thread: sends quick/dictate.m4a ("audio") or
 * quick/photo.jpg ("shot") to the meal-analysis server and writes the answer, with "run" added, to
 * quick/result-<run>.json, where the capture screen polls for it. The server's address is the
 * "server" string in the "jalvino_quick" preferences, which the app writes.
 */
public class BackgroundWorkerService extends Service {
    public static final String PREFS = "jalvino_quick";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String run = intent != null ? intent.getStringExtra("run") : null;
        final String mode = intent != null ? intent.getStringExtra("mode") : null;
        new Thread(new Runnable() {
            @Override public void run() {
                if (run != null) process(run, mode);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void process(String run, String mode) {
        File dir = new File(getCacheDir(), "quick");
        dir.mkdirs();
        File cancel = new File(dir, "cancel-" + run);
        if (cancel.exists()) return;
        String server = getSharedPreferences(PREFS, MODE_PRIVATE).getString("server", "");
        JSONObject res = server.isEmpty() ? error("open_app")
            : send(server, new File(dir, "shot".equals(mode) ? "photo.jpg" : "dictate.m4a"), mode);
        // A run cancelled while the server worked gets no result.
        if (cancel.exists()) return;
        try {
            res.put("run", run);
            // Written aside and renamed, so the screen never reads half a result.
            File tmp = new File(dir, "result-" + run + ".tmp");
            OutputStream out = new FileOutputStream(tmp);
            out.write(res.toString().getBytes("UTF-8"));
            out.close();
            tmp.renameTo(new File(dir, "result-" + run + ".json"));
        } catch (Exception ignored) {
        }
    }

    // Posts the capture to <server>/quick?mode=<mode>: no connection gives "offline", a refused
    // request or an unreadable answer "failed".
    private static JSONObject send(String server, File capture, String mode) {
        HttpURLConnection conn = null;
        try {
            byte[] body = capture.exists() ? readAll(new FileInputStream(capture)) : new byte[0];
            conn = (HttpURLConnection) new URL(server + "/quick?mode=" + mode).openConnection();
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(40_000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "shot".equals(mode) ? "image/jpeg" : "audio/mp4");
            OutputStream os = conn.getOutputStream();
            os.write(body);
            os.close();
            if (conn.getResponseCode() / 100 != 2) return error("failed");
            return new JSONObject(new String(readAll(conn.getInputStream()), "UTF-8"));
        } catch (JSONException e) {
            return error("failed");
        } catch (IOException e) {
            return error("offline");
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int len;
        while ((len = in.read(buf)) > 0) bos.write(buf, 0, len);
        in.close();
        return bos.toByteArray();
    }

    private static JSONObject error(String code) {
        JSONObject res = new JSONObject();
        try {
            res.put("ok", false).put("error", code);
        } catch (JSONException ignored) {
        }
        return res;
    }
}
