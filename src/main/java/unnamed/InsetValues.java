package unnamed;

/** Insets of a view's four edges, in pixels. */
public final class InsetValues {
  public final float top;
  public final float right;
  public final float bottom;
  public final float left;

  public InsetValues(float top, float right, float bottom, float left) {
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.left = left;
  }
}
