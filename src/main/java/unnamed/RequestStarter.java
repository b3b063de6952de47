/*
 * A callback that starts a request on behalf of the given controller.
 */
package unnamed;

public interface RequestStarter {
  void startRequest(ControllerInfo controller);
}
