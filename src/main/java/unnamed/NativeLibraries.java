package unnamed;

import com.facebook.soloader.SoLoader;

public final class NativeLibraries {
  /** Loads the app's default native libraries; SoLoader must be initialised first. */
  public static void loadDefaults() {
    SoLoader.loadLibrary("react_newarchdefaults");
    SoLoader.loadLibrary("appmodules");
  }
}
