/*
 * Shows a splash screen at launch, with the controller class chosen by API level and told how long
 * to stay up by a keep condition. It also registers a listener for React Native markers and a
 * pre-draw listener on the content view. On older Android, back sends the task to the background
 * instead of running the default handling.
 */
package hu.jalvino.app

import android.os.Build
import android.os.Bundle

import com.facebook.react.bridge.ReactMarker

import unnamed.BaseReactActivity
import unnamed.ContentPreDrawListener
import unnamed.FirstRenderTracker
import unnamed.SplashKeepCondition
import unnamed.SplashScreenController
import unnamed.SplashScreenController31

class MainActivity : BaseReactActivity() {
  override fun onDefaultBackPressed() {
    // Up to API 30, back moves the whole task to the background. The default handling runs only
    // when moveTaskToBack returns false.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        // Android 11-ig: vissza gomb helyett a task háttérbe küldése
        if (!moveTaskToBack(false)) {
            super.onDefaultBackPressed()
        }
    } else {
        super.onDefaultBackPressed() // Android 12+: hagyjuk a natív/prediktív viselkedést
    }
  }  
  override fun onCreate(savedInstanceState: Bundle?) {
    val rendered = FirstRenderTracker.rendered
    // API 31 and above get their own controller class; older versions use the other one.
    val add = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SplashScreenController31(this) else SplashScreenController(this)
    add.install()
    // RN render-markerek figyelése
    ReactMarker.addListener(FirstRenderTracker.markerListener)
    val content = findViewById<android.view.View>(android.R.id.content)
    content.viewTreeObserver.addOnPreDrawListener(ContentPreDrawListener(content, 2))
    add.setKeepOnScreenCondition(SplashKeepCondition(11))
    super.onCreate(null)
  }
}
