// Stand-in for React Native's native library loader (SoLoader). The React Native runtime's native
// libraries can't run on the JVM, so this keeps the mapping, the init call and the names asked for.
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SoLoader {
  public static Object externalSoMapping;
  public static Context context;
  public static final Set<String> loaded = new LinkedHashSet<>();

  public static void setExternalSoMapping(Object mapping) {
    externalSoMapping = mapping;
  }

  public static void init(Context context, int flags) throws IOException {
    SoLoader.context = context;
  }

  public static boolean loadLibrary(String name) {
    if (context == null) throw new IllegalStateException("SoLoader.init() not yet called");
    loaded.add(name);
    return true;
  }
}
