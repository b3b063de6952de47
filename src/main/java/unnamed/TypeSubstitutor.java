package unnamed;

/** A type substitutor. */
public final class TypeSubstitutor {

    /** The empty substitutor: it substitutes nothing. */
    public static final TypeSubstitutor EMPTY = new TypeSubstitutor();

    private TypeSubstitutor() {
    }
}
