package unnamed;

import android.app.Application;
import android.content.res.Configuration;

/** A package's listener for the application's lifecycle; MainApplication notifies each one. */
public interface ApplicationLifecycleListener {
  void onCreate(Application application);

  void onConfigurationChanged(Configuration newConfig);
}
