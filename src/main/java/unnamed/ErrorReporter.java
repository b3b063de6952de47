package unnamed;

public final class ErrorReporter {
  /** Thrown where a module needs the React context and it is gone. */
  public static <T> T reactContextLost() {
    throw new IllegalStateException("The React context has been lost");
  }
}
