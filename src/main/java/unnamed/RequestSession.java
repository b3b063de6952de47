package unnamed;

import java.util.List;

/** The session that serves controllers' requests through its handler. */
public final class RequestSession {
  public final Handler handler;
  private int nextSequence;

  public RequestSession(Handler handler) {
    this.handler = handler;
  }

  /** The sequence number of the next result the session sends on its own. */
  public synchronized int nextSequence() {
    return nextSequence++;
  }

  public interface Handler {
    /** Starts a request for items from index (-1: none) at position (unset: the default). */
    PendingResult<ResultPayload> submitRequest(
        ControllerInfo controller, List<RequestItem> items, int index, long position);
  }
}
