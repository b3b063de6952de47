/*
 * Exposes a "JalvinoRest" module whose JS-callable functions start RestService as a foreground
 * service with the end time, title, text and optional beep, volume and vibrate extras, stop it,
 * and check or open the overlay permission. Every function reaches Android through ctx, so each
 * call needs a live React context.
 */
package unnamed

import android.content.Context
import android.content.Intent
import expo.modules.kotlin.modules.Module
import unnamed.ModuleDefinition
import hu.jalvino.rest.RestService

class JalvinoRestModule : Module() {

  /**
   * The getter re-reads the React context on every access instead of caching it, and falls back to
   * ErrorReporter.reactContextLost() when it is gone.
   */
  val ctx: Context
    get() = appContext.reactContext?.applicationContext ?: ErrorReporter.reactContextLost()

  override fun definition() = ModuleDefinition {
    Name("JalvinoRest")

    Function("start") { endsAt: Double, title: String, text: String, beeps: Boolean, volume: Int, vibrate: Boolean ->
      startRestService(this@JalvinoRestModule, endsAt, title, text, beeps, volume, vibrate)
    }

    // endsAt arrives from JS as a Double and is truncated by toLong, so 1234.9 becomes 1234.
    Function("show") { endsAt: Double, title: String, text: String ->
      ctx.startForegroundService(
        Intent(ctx, RestService::class.java)
          .putExtra("endsAt", endsAt.toLong())
          .putExtra("title", title)
          .putExtra("text", text))
    }

    Function("hide") {
      ctx.stopService(Intent(ctx, RestService::class.java))
    }

    //-- Cardio

    Function("cardioShow") { endsAt: Double, title: String, text: String, beeps: Boolean ->
      ctx.startForegroundService(
        Intent(ctx, RestService::class.java)
          .putExtra("endsAt", endsAt.toLong())
          .putExtra("title", title)
          .putExtra("text", text)
          .putExtra("beeps", beeps))
    }

    // Stops the same RestService as hide.
    Function("cardioHide") {
      ctx.stopService(Intent(ctx, RestService::class.java))
    }

    //-- Bubbles

    Function("bubbleGranted") {
      android.provider.Settings.canDrawOverlays(ctx)
    }

    Function("bubbleOpenSettings") {
      // The activity starts from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
      ctx.startActivity(Intent(
        android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        android.net.Uri.parse("package:${ctx.packageName}"))
          .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    OnActivityEntersBackground {
    }

    OnActivityEntersForeground {
    }
  }

  companion object {
    @JvmStatic
    fun startRestService(module: JalvinoRestModule, endsAt: Double, title: String, text: String, beeps: Boolean, volume: Int, vibrate: Boolean) {
      val ctx = module.ctx
      // show and cardioShow send subsets of these extras.
      val rest = Intent(ctx, RestService::class.java)
        .putExtra("endsAt", endsAt.toLong())
        .putExtra("title", title)
        .putExtra("text", text)
        .putExtra("beeps", beeps)
        .putExtra("volume", volume)
        .putExtra("vibrate", vibrate)

      ctx.startForegroundService(rest)
    }
  }
}
