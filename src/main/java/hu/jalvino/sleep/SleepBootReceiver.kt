/*
 * Checks the same "on" flag in jalvino_sleep that SleepReceiver reads. It passes the application
 * context, not the receiver's own context, to SleepTracker.subscribe.
 */
package hu.jalvino.sleep

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.SleepCallback
import unnamed.SleepTracker

/**
 * Boot/csomagfrissítés után, ha az alváskövetés be van kapcsolva, újra feliratkozik
 * az alvás-intervallumok kézbesítésére.
 */
class SleepBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val a = intent.action
        // Only these two actions lead to a subscription, and a missing flag counts as false.
        if (a == "android.intent.action.BOOT_COMPLETED" ||
            a == "android.intent.action.MY_PACKAGE_REPLACED") {
            val p = context.getSharedPreferences("jalvino_sleep", Context.MODE_PRIVATE)
            if (p.getBoolean("on", false)) SleepTracker.subscribe(context.applicationContext, SleepCallback(18))
        }
    }
}
