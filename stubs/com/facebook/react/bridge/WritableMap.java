// Stand-in for React Native's map handed to JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface WritableMap {
  void putDouble(String key, double value);

  void putMap(String key, WritableMap value);

  HashMap<String, Object> toHashMap();
}
