package unnamed;

/** The newer form of a captured type's constructor, when one has been made. */
public interface CapturedSupertypes {
}
