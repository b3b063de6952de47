package unnamed;

import android.app.Application;

import com.facebook.react.ReactHost;

import kotlin.jvm.functions.Function0;

/** Builds MainApplication's React host, from the application and its package list, on first read. */
public final class LazyInitializer implements Function0<ReactHost> {
  private final int kind;
  private final Application application;

  public LazyInitializer(int kind, Application application) {
    this.kind = kind;
    this.application = application;
  }

  @Override
  public ReactHost invoke() {
    return new ReactHost(application, PackageRegistry.lazyPackages.getValue());
  }
}
