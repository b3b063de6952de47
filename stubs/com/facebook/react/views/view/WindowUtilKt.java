// Stand-in for React Native's window utilities: keeps the edge-to-edge feature flag.
package com.facebook.react.views.view;

public final class WindowUtilKt {
  public static boolean edgeToEdgeFeatureFlagOn;

  public static void setEdgeToEdgeFeatureFlagOn() {
    edgeToEdgeFeatureFlagOn = true;
  }
}
