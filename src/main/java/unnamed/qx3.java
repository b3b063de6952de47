package unnamed;

/** A receiver parameter. */
public interface qx3 extends q55 {
}
