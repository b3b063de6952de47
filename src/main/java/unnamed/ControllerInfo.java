package unnamed;

/** A connected controller: the count sent with its results, and its callback. */
public final class ControllerInfo {
  public final int count;
  public final ControllerCallback callback;

  public ControllerInfo(int count, ControllerCallback callback) {
    this.count = count;
    this.callback = callback;
  }
}
