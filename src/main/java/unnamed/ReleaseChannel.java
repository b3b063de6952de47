package unnamed;

/** Release channels; MainApplication picks the feature flags by ordinal, so the order matters. */
public enum ReleaseChannel {
  STABLE,
  CANARY,
  EXPERIMENTAL
}
