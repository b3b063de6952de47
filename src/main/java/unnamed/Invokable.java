package unnamed;

/** A deferred call: run later by whoever holds it. */
public interface Invokable {
    Object invoke();
}
