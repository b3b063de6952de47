/*
 * Pairs a type with its variance kind; both are fixed at construction and returned unchanged by
 * the two getters.
 */
package unnamed;

/** A type argument: a type and its variance. */
public final class ProjectionInfo {

    private final ProjectionVariance kind;
    private final TypeRef type;

    public ProjectionInfo(ProjectionVariance kind, TypeRef type) {
        this.kind = kind;
        this.type = type;
    }

    public ProjectionVariance getProjectionKind() {
        return kind;
    }

    public TypeRef getType() {
        return type;
    }
}
