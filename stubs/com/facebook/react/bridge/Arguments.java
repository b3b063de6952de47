// Stand-in for React Native's Arguments: maps for JS, held in plain Java maps.
package com.facebook.react.bridge;

import java.util.HashMap;

public final class Arguments {
  public static WritableMap createMap() {
    return new WritableMap() {
      private final HashMap<String, Object> values = new HashMap<>();

      @Override
      public void putDouble(String key, double value) {
        values.put(key, value);
      }

      @Override
      public void putMap(String key, WritableMap value) {
        values.put(key, value == null ? null : value.toHashMap());
      }

      @Override
      public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
      }
    };
  }
}
