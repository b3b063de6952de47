package unnamed;

/** The feature flags of the other channels (variant 0 canary, 1 experimental), handed to the host. */
public final class VariantFeatureFlags {
  public final int variant;

  public VariantFeatureFlags(int variant) {
    this.variant = variant;
  }
}
