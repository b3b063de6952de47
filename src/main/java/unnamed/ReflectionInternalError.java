package unnamed;

/** An internal error of reflection. */
public class ReflectionInternalError extends Error {

    public ReflectionInternalError(String message) {
        super(message);
    }
}
