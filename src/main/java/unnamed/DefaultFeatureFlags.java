package unnamed;

/** The stable channel's feature flags, handed to the React Native host. */
public final class DefaultFeatureFlags {
  public final int variant;

  public DefaultFeatureFlags(int variant) {
    this.variant = variant;
  }
}
