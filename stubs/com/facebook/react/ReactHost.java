// Stand-in for React Native's host, which runs the JS app; that runtime can't run on the JVM, so this
// keeps what the app builds it with.
package com.facebook.react;

import android.content.Context;

import java.util.List;

public final class ReactHost {
  public final Context context;
  public final List<?> packages;

  public ReactHost(Context context, List<?> packages) {
    this.context = context;
    this.packages = packages;
  }
}
