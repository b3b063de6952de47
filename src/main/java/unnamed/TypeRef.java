package unnamed;

/** A type, made by its type constructor. */
public interface TypeRef {

    CapturedTypeContract getConstructor();
}
