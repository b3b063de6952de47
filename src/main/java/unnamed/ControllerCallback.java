package unnamed;

import android.os.RemoteException;

/** A connected controller's end: throws RemoteException when the controller is gone. */
public interface ControllerCallback {
  void onResult(int sequence, ResultPayload payload, boolean exclusive, boolean durable, int count)
      throws RemoteException;
}
