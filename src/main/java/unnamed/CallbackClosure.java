package unnamed;

import android.os.RemoteException;

/** Sends a started request's result to the controller that asked for it. */
public final class CallbackClosure {
  /** Which body the closure runs; 0, sending the result, is the only one. */
  public final int kind;
  public RequestSession owner;
  public ControllerInfo subject;
  public boolean firstFlag;
  public boolean secondFlag;

  public CallbackClosure(int kind) {
    this.kind = kind;
  }

  public void accept(ResultPayload result) {
    try {
      new RemoteResultSender(result, firstFlag, secondFlag, subject)
          .sendResult(subject.callback, owner.nextSequence());
    } catch (RemoteException e) {
      // The controller is gone; there is no one left to tell.
    }
  }
}
