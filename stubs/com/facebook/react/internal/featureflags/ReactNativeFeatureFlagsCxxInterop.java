// Stand-in for React Native's feature-flag bridge: keeps the flag provider the app hands over.
package com.facebook.react.internal.featureflags;

public final class ReactNativeFeatureFlagsCxxInterop {
  public static Object provider;

  public static void override(Object provider) {
    ReactNativeFeatureFlagsCxxInterop.provider = provider;
  }
}
