package unnamed;

/** Warns about a resource that was opened and never closed. */
public interface CloseGuardContract {
    /** Marks the resource open; closer names the method that releases it. */
    void open(String closer);

    /** Reports the resource if it is still open, as a finalizer does. */
    void warnIfOpen();

    /** Marks the resource released. */
    void close();
}
