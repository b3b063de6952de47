/*
 * Models the type constructor of a captured type projection, which has no parameters, no
 * classifier descriptor and cannot be written in source. Its only supertype depends on the
 * projection's variance, and its built-in types come from the projected type's own constructor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements CapturedTypeContract {

    public final ProjectionInfo projection;
    public CapturedSupertypes supertypes;

    public CapturedTypeConstructor(ProjectionInfo projection) {
        // getClass() here only forces a NullPointerException when the projection is null.
        projection.getClass();
        this.projection = projection;
        projection.getProjectionKind();
    }

    // Kimenő vetületnél a vetített típus, különben a nullázható Any a szupertípus.
    @Override
    public final Collection getSupertypes() {
        // An out-projection such as "out T" yields T as the single supertype; any other kind, for
        // example in or invariant, falls back to the nullable Any of the built-ins.
        ProjectionInfo proj = this.projection;
        TypeRef supertypeType = proj.getProjectionKind() == ProjectionVariance.OUT_VARIANCE
                ? proj.getType() : getBuiltIns().nullableAnyType();
        supertypeType.getClass();
        return (Collection) ListFactory.listOf(supertypeType);
    }

    @Override
    public final List getParameters() {
        return EmptyCollections.LIST;
    }

    @Override
    public final BuiltInTypes getBuiltIns() {
        // The built-ins are found through the projected type's constructor, so they always match
        // the projection's own type system.
        BuiltInTypes builtIn = this.projection.getType().getConstructor().getBuiltIns();
        builtIn.getClass();
        return builtIn;
    }

    @Override
    public final ClassifierInfo getDescriptor() {
        // A captured type has no classifier, so callers must handle a null descriptor.
        return null;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + this.projection + ')';
    }

    @Override
    public final ProjectionInfo getProjection() {
        return this.projection;
    }
}
