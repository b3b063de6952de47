package unnamed;

public final class ReflectionErrors {

    private ReflectionErrors() {
    }

    /**
     * Reports that reflection cannot handle the declaration: throws ReflectionInternalError with the
     * message and it.
     */
    public static void reportUnsupported(Object declaration, String message) {
        throw new ReflectionInternalError(message + declaration);
    }
}
