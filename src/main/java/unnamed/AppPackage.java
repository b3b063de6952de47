package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** The app's own package of native modules; it adds no application lifecycle listeners. */
public class AppPackage {
  public List<ApplicationLifecycleListener> createApplicationLifecycleListeners(Context context) {
    return Collections.emptyList();
  }
}
