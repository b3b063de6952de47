/*
 * Single callback taking a guard, an event and a scope, returning any object.
 */
package unnamed;

public interface ActionHandler {
  Object invoke(ActionGuard guard, ActionEvent event, ActionScope singleton);
}
