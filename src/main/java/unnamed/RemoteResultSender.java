/*
 * Holds two subjects and two flags for one of two roles, chosen by the constructor used.
 * sendResult reads subject1 as a ResultPayload and subject2 as ControllerInfo and passes that
 * count to the callback. startRequest reads them as a RequestSession and a RequestItem and submits
 * the item for the controller. Calling the method that does not match the constructor used throws
 * ClassCastException at the cast.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteResultSender implements ResultSender, RequestStarter {
  public final Object subject1;
  public final boolean exclusive;
  public final boolean durable;
  public final Object subject2;

  public RemoteResultSender(
      RequestSession subject1,
      RequestItem subject2,
      boolean exclusive,
      boolean durable) {
    this.subject1 = subject1;
    this.subject2 = subject2;
    this.exclusive = exclusive;
    this.durable = durable;
  }

  @Override
  public void sendResult(ControllerCallback callback, int sequence) throws RemoteException {
    ResultPayload subj1 = (ResultPayload) this.subject1;
    int subj2 = ((ControllerInfo) this.subject2).count;
    callback.onResult(sequence, subj1, exclusive, durable, subj2);
  }

  @Override
  public void startRequest(ControllerInfo controller) {
    RequestSession subj1 = (RequestSession) this.subject1;
    RequestItem subj2 = (RequestItem) this.subject2;
    PendingResult task =
        subj1.handler.submitRequest(
            controller,
            ItemLists.single(subj2),
            -1,
            -9223372036854775807L);
    // The closure carries the session, the controller and both flags, so the listener attached
    // below has them when the task finishes.
    CallbackClosure closure = new CallbackClosure(0);
    closure.owner = subj1;
    closure.subject = controller;
    closure.firstFlag = exclusive;
    closure.secondFlag = durable;
    task.addListener(new ResultListener(task, 0, closure), SameThreadExecutor.INSTANCE);
  }

  public RemoteResultSender(
      ResultPayload subject1,
      boolean exclusive,
      boolean durable,
      ControllerInfo subject2) {
    this.subject1 = subject1;
    this.exclusive = exclusive;
    this.durable = durable;
    this.subject2 = subject2;
  }
}
