// Stand-in for React Native's activity: the JS app can't run on the JVM, so its root view shows the
// app's name as the JS app's first content, and the host logs the first-content marker once that
// content is in the root view. Back goes through onDefaultBackPressed, whose default finishes.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.react.bridge.ReactMarker;

public class BaseReactActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout root = new FrameLayout(this) {
      @Override
      public void onViewAdded(View child) {
        super.onViewAdded(child);
        ReactMarker.logMarker(ReactMarker.CONTENT_APPEARED);
      }
    };
    setContentView(root);
    root.post(() -> {
      TextView content = new TextView(this);
      content.setText(getApplicationInfo().loadLabel(getPackageManager()));
      root.addView(content);
    });
  }

  @Override
  public void onBackPressed() {
    onDefaultBackPressed();
  }

  public void onDefaultBackPressed() {
    finish();
  }
}
