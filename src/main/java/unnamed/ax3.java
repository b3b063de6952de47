package unnamed;

/** A type. */
public interface ax3 extends TypeRef {
}
