/*
 * Listeners added before set are queued, and set marks the result done under the lock, then runs
 * the queued listeners; a listener added after that runs at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result to come: listeners run on their executor once set(value) is called. */
public final class PendingResult<T> {
  private final List<Runnable> listeners = new ArrayList<>();
  private boolean done;
  private T value;

  public void addListener(Runnable listener, Executor executor) {
    // Each listener is handed to its own executor, so the thread it runs on is that executor's
    // choice.
    Runnable call = () -> executor.execute(listener);
    synchronized (this) {
      if (!done) {
        listeners.add(call);
        return;
      }
    }
    // Runs after the lock is released, so the executor's work never holds this object's monitor.
    call.run();
  }

  public void set(T value) {
    List<Runnable> ready;
    synchronized (this) {
      if (done) {
        // A second set throws, so the value is fixed once published.
        throw new IllegalStateException("Result already set");
      }
      done = true;
      this.value = value;
      ready = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Runnable listener : ready) {
      listener.run();
    }
  }

  public synchronized T get() {
    if (!done) {
      throw new IllegalStateException("Result not ready");
    }
    return value;
  }
}
