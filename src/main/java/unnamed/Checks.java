/*
 * Null check that returns its argument unchanged or throws NullPointerException.
 */
package unnamed;

public final class Checks {
  public static <T> T notNull(T value) {
    if (value == null) throw new NullPointerException("null reference");
    return value;
  }
}
