package unnamed;

/** The built-in types. */
public interface BuiltInTypes {

    /** Any?, the supertype of every type. */
    TypeRef nullableAnyType();
}
