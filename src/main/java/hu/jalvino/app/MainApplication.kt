/*
 * Sets up the process at startup: it picks a release channel, loads native libraries, applies the
 * feature flags for that channel and turns on edge-to-edge. It then forwards onCreate and
 * configuration changes to lifecycle listeners gathered from the app's packages. The listener list
 * is built once and kept in LifecycleListenerCache, so whichever callback runs first fills it and
 * later calls reuse it. A native load failure or an unknown channel returns early, so no flags or
 * listeners are set up.
 */
package hu.jalvino.app

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.WindowUtilKt
import com.facebook.soloader.SoLoader

import java.io.IOException
import java.util.Locale

import unnamed.AppPackage
import unnamed.ApplicationLifecycleListener
import unnamed.DefaultFeatureFlags
import unnamed.Failures
import unnamed.LazyHolder
import unnamed.LazyInitializer
import unnamed.LifecycleListenerCache
import unnamed.NativeLibraries
import unnamed.PackageListLoader
import unnamed.PackageRegistry
import unnamed.ReleaseChannel
import unnamed.ReleaseSettings
import unnamed.VariantFeatureFlags

class MainApplication : Application() {
  val reactHost = LazyHolder(LazyInitializer(28, this))

  override fun onCreate() {
    super.onCreate()
    // The name is upper-cased with the root locale, so "stable" becomes "STABLE" whatever the
    // device language is. valueOf throws IllegalArgumentException for an unmatched name, which
    // falls back to STABLE.
    val releaseChannel = try {
        ReleaseChannel.valueOf("stable".uppercase(Locale.ROOT))
    } catch (e: IllegalArgumentException) {
        ReleaseChannel.STABLE
    }
    ReleaseSettings.channel = releaseChannel

    try {
        // The external mapping is set before init so that SoLoader uses it when loading. An
        // IOException ends onCreate here.
        SoLoader.setExternalSoMapping(OpenSourceMergedSoMapping)
        SoLoader.init(this, 0)
    } catch (e: IOException) {
        Failures.onLoadError(e)
        return
    }

    // The channel's declaration order picks the flags. Ordinal 0 gets the default set, and 1 and 2
    // get the variant set with arguments 0 and 1. Any other ordinal is reported and stops startup.
    when (ReleaseSettings.channel.ordinal) {
        0 -> ReactNativeFeatureFlagsCxxInterop.override(DefaultFeatureFlags(0))
        1 -> ReactNativeFeatureFlagsCxxInterop.override(VariantFeatureFlags(0))
        2 -> ReactNativeFeatureFlagsCxxInterop.override(VariantFeatureFlags(1))
        else -> {
            Failures.onUnknownChannel()
            return
        }
    }
    NativeLibraries.loadDefaults()

    WindowUtilKt.setEdgeToEdgeFeatureFlagOn();

    // Életciklus-figyelők betöltése (egyszer, gyorsítótárazva)
    var listeners = LifecycleListenerCache.listeners
    // Null means no listeners have been collected yet in this process. Each package's listeners
    // are appended in load order and then cached.
    if (listeners == null) {
        val packageRegistry = PackageRegistry.lazyPackages
        val all = ArrayList<Any?>()
        for (pkg in PackageListLoader.load() as Iterable<AppPackage>) {
            val created = pkg.createApplicationLifecycleListeners(this)
            all.addAll(created)
        }
        LifecycleListenerCache.listeners = all
        listeners = all
    }
    // Every element is cast to ApplicationLifecycleListener, so an element of another type throws
    // ClassCastException.
    val iterator = listeners.iterator()
    while (iterator.hasNext()) {
        (iterator.next() as ApplicationLifecycleListener).onCreate(this)
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Életciklus-figyelők betöltése (egyszer, gyorsítótárazva)
    var listeners = LifecycleListenerCache.listeners
    // This is the same fill as in onCreate, so the cache is built even if a configuration change
    // arrives before any listener list exists.
    if (listeners == null) {
        val packageRegistry = PackageRegistry.lazyPackages
        val all = ArrayList<Any?>()
        for (pkg in PackageListLoader.load() as Iterable<AppPackage>) {
            val created = pkg.createApplicationLifecycleListeners(this)
            all.addAll(created)
        }
        LifecycleListenerCache.listeners = all
        listeners = all
    }
    val iterator = listeners.iterator()
    while (iterator.hasNext()) {
        (iterator.next() as ApplicationLifecycleListener).onConfigurationChanged(newConfig)
    }
  }
}
