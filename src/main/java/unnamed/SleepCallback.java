/*
 * Logs under the tag JalvinoSleep an info line when the subscription task succeeds, or a warning
 * carrying the task's exception when it fails.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Told of the outcome of the sleep segment subscription. */
public final class SleepCallback implements OnCompleteListener<Void> {
  private final int mode;

  public SleepCallback(int mode) {
    this.mode = mode;
  }

  @Override
  public void onComplete(Task<Void> task) {
    if (task.isSuccessful()) Log.i("JalvinoSleep", "Subscribed to sleep segments");
    else Log.w("JalvinoSleep", "Sleep segment subscription failed", task.getException());
  }
}
