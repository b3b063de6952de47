package unnamed;

/** A declaration's modality. */
public enum lp4 {
    FINAL, SEALED, OPEN, ABSTRACT
}
