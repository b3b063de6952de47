/*
 * Decodes each entry of the sleep-result extra from a byte array into a SleepSegment, then merges
 * the segments with the stored list, keyed by start time. A segment with the same start as a
 * stored one replaces it. The read-modify-write runs while holding SleepTracker.lock, so other
 * code locking on the same object cannot interleave its own update.
 */
package hu.jalvino.sleep

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.Collections

import org.json.JSONArray
import org.json.JSONObject

import unnamed.Checks
import unnamed.ListOps
import unnamed.ParcelSerializer
import unnamed.SleepSegment
import unnamed.SleepTracker

/**
 * Háttérben érkező alvás-intervallumok fogadása: az új szegmenseket a meglévőkkel
 * összefésülve a "segs" kulcs alatt tárolja.
 */
class SleepReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!intent.hasExtra("com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT")) return
        val p = SleepTracker.lock
        // Nothing is stored while tracking is off, even if a result arrives.
        if (!context.getSharedPreferences("jalvino_sleep", Context.MODE_PRIVATE).getBoolean("on", false)) return
        val res: List<SleepSegment> = if (!intent.hasExtra("com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT")) {
            Collections.emptyList()
        } else {
            val raw = intent.getSerializableExtra("com.google.android.location.internal.EXTRA_SLEEP_SEGMENT_RESULT") as ArrayList<*>?
            if (raw == null) {
                Collections.emptyList()
            } else {
                val parsed = ArrayList<SleepSegment>(raw.size)
                for (i in 0 until raw.size) {
                    // Each element must be a byte array. Otherwise the cast or the check throws
                    // and nothing is saved.
                    val bytes = raw[i] as ByteArray
                    Checks.notNull(bytes)
                    parsed.add(ParcelSerializer.fromBytes(SleepSegment.CREATOR, bytes) as SleepSegment)
                }
                Collections.unmodifiableList(parsed)
            }
        }
        synchronized(p) {
            val merged = sortedMapOf<Long, JSONObject>()
            // Missing or unparsable stored JSON starts from an empty list instead of failing.
            val cur = try {
                JSONArray(context.getSharedPreferences("jalvino_sleep", Context.MODE_PRIVATE).getString("segs", "[]"))
            } catch (e: Exception) {
                JSONArray()
            }
            for (i in 0 until cur.length()) {
                // Entries that are not objects are skipped. An entry without "s" is keyed under 0
                // by optLong.
                val o = cur.optJSONObject(i) ?: continue
                merged[o.optLong("s")] = o
            }
            for (s in res) {
                // The fields are s for start, e for end and st for status. An incoming segment
                // overwrites a stored entry with the same start.
                merged[s.start] = JSONObject().put("s", s.start).put("e", s.end).put("st", s.status)
            }
            // kezdőidő szerint rendezett szegmensek
            val sorted = ListOps.limit(ListOps.toList(merged.values), 40)
            val arr = JSONArray()
            sorted.forEach { arr.put(it) }
            // apply() updates the in-memory preferences at once and writes to disk later. Calling
            // it inside the lock means the next holder of the lock reads the merged list.
            context.getSharedPreferences("jalvino_sleep", Context.MODE_PRIVATE).edit()
                .putString("segs", arr.toString())
                .apply()
        }
    }
}
