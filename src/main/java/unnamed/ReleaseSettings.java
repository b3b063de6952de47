/*
 * Holds the current release channel, a mutable static that starts at STABLE.
 */
package unnamed;

public final class ReleaseSettings {
  public static ReleaseChannel channel = ReleaseChannel.STABLE;
}
