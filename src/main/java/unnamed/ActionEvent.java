package unnamed;

/** A type ActionHandler.invoke takes; nothing calls into it yet. */
public interface ActionEvent {
}
