package unnamed;

/** A parameter declaration. */
public interface ParameterDescriptor {

    TypeRef getType();
}
