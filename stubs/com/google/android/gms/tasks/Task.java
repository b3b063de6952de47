// Stand-in for Google Play services' Task: an already finished outcome, told to listeners at once.
package com.google.android.gms.tasks;

public final class Task<T> {
  private final Exception exception;

  public Task(Exception exception) {
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public Exception getException() {
    return exception;
  }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    listener.onComplete(this);
    return this;
  }
}
