package unnamed;

/** Runs once task completes: hands its result to the closure. */
public final class ResultListener implements Runnable {
  public final PendingResult<ResultPayload> task;
  /** Which closure kind this listens for; 0 is the only one. */
  public final int kind;
  public final CallbackClosure closure;

  public ResultListener(PendingResult<ResultPayload> task, int kind, CallbackClosure closure) {
    this.task = task;
    this.kind = kind;
    this.closure = closure;
  }

  @Override
  public void run() {
    closure.accept(task.get());
  }
}
