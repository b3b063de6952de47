/*
 * Runs a rest countdown as a foreground service. A start intent carries the end time and the
 * notification text. The service shows an ongoing notification whose chronometer counts down to
 * that time, and schedules short alerts for the last five seconds, a long one at the end, and its
 * own shutdown 20 seconds later. All of this scheduled work sits on one main-thread handler, which
 * is cleared on every new start, stop and destroy. Tone cleanup is posted to a second handler so
 * that clearing the first does not drop it.
 */
package hu.jalvino.rest

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator

import unnamed.RestState

class RestService : Service() {
    /**
     * This handler holds the countdown alerts and the auto-stop; removing its callbacks cancels
     * all of them.
     */
    private val handler = Handler(Looper.getMainLooper())
    // Tone releases run apart from the countdown, so a stop or restart does not cancel them.
    private val releaseHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * urgent picks the long variant: a 600 ms vibration and a 700 ms BEEP2 tone released after 900
     * ms, against 60 ms, 150 ms and 300 ms otherwise. Each part is skipped when its flag is off,
     * and a volume of 0 or less means no sound.
     */
    fun alert(urgent: Boolean, beep: Boolean, volume: Int, vibrate: Boolean) {
        if (vibrate) {
            (getSystemService("vibrator") as? Vibrator)?.vibrate(
                VibrationEffect.createOneShot(if (urgent) 600L else 60L, -1)
            )
        }
        if (beep && volume > 0) {
            val am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            var focus: AudioFocusRequest? = null
            // Transient focus lets other audio duck while the tone plays. It is requested before
            // the tone and given back when the generator is released.
            focus = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build(),
                )
                .build()
            am.requestAudioFocus(focus)
            try {
                // ToneGenerator takes a volume from 0 to 100, so a value of 150 becomes 100.
                val tg = ToneGenerator(AudioManager.STREAM_MUSIC, volume.coerceIn(0, 100))
                if (urgent) tg.startTone(ToneGenerator.TONE_PROP_BEEP2, 700) else tg.startTone(
                    ToneGenerator.TONE_PROP_BEEP,
                    150,
                )
                // The release comes after the tone's own length (900 vs 700 ms, 300 vs 150 ms), so
                // the tone has finished before the generator is freed.
                releaseHandler.postDelayed(
                    {
                        try {
                            tg.release()
                        } catch (e: Exception) {
                        }
                        if (focus != null) am.abandonAudioFocusRequest(focus)
                    },
                    if (urgent) 900L else 300L,
                )
            } catch (e: Exception) {
                // If the tone setup throws, audio focus is given back at once.
                am.abandonAudioFocusRequest(focus)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is handled the same way as the STOP action: the state is reset and the
        // service removes its notification and ends.
        if (intent == null || intent.action == "hu.jalvino.rest.STOP") {
            RestState.update(this, 0L, "")
            handler.removeCallbacksAndMessages(null)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        // A new start replaces any earlier countdown, so its pending alerts and auto-stop are
        // dropped before new ones are posted.
        handler.removeCallbacksAndMessages(null)
        val endsAt = intent.getLongExtra("endsAt", 0L)
        val title = intent.getStringExtra("title") ?: ""
        val text = intent.getStringExtra("text") ?: ""
        val beeps = intent.getBooleanExtra("beeps", true)
        val volume = intent.getIntExtra("volume", 100)
        val vibrate = intent.getBooleanExtra("vibrate", true)

        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Low importance, with sound and vibration off, keeps the notification itself silent;
        // audible and haptic alerts come only from alert().
        val ch = NotificationChannel("rest-live", "Pihenő visszaszámláló", NotificationManager.IMPORTANCE_LOW)
        ch.setSound(null, null); ch.enableVibration(false)
        nm.createNotificationChannel(ch)
        val openIntent = packageManager.getLaunchIntentForPackage(packageName)
        // setWhen(endsAt) with a count-down chronometer makes the notification show the time left
        // until endsAt.
        val builder = Notification.Builder(this, "rest-live")
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(title).setContentText(text)
            .setOngoing(true).setOnlyAlertOnce(true)
            .setCategory(Notification.CATEGORY_PROGRESS)
            .setWhen(endsAt).setShowWhen(true)
            .setUsesChronometer(true).setChronometerCountDown(true)
        if (openIntent != null) builder.setContentIntent(
            PendingIntent.getActivity(
                this, 0, openIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            ),
        )
        val note = builder.build()
        // The same id on every start replaces the notification instead of adding another one.
        startForeground(7301, note)

        // Pittyek az utolsó 5 mp-ben és lejáratkor
        val now = System.currentTimeMillis()
        // Alert s fires s seconds before endsAt. With endsAt 10,000 ms away, the delays are 5000,
        // 6000, 7000, 8000 and 9000 ms. Delays of 200 ms or less are skipped, so seconds that have
        // already passed do not all fire at once.
        for (s in 5 downTo 1) {
            val d = endsAt - s * 1000L - now
            if (d > 200) handler.postDelayed({ alert(false, beeps, volume, vibrate) }, d)
        }
        val dEnd = endsAt - now
        // The final alert is always posted; it runs at once if endsAt has already passed.
        handler.postDelayed({ alert(true, beeps, volume, vibrate) }, if (dEnd < 0) 0L else dEnd)
        // Lejárat után 20 mp-cel magától leáll
        handler.postDelayed({
            // This runs 20 s after the end, or 20 s from now if the end has passed. It resets
            // RestState the same way STOP does.
            RestState.update(this, 0L, "")
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }, (if (dEnd < 0) 0L else dEnd) + 20000L)
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed unless start intents are still pending.
        return START_NOT_STICKY
    }
}
