/*
 * Sends a numbered result to a controller's callback, possibly throwing RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface ResultSender {
  void sendResult(ControllerCallback callback, int sequence) throws RemoteException;
}
