/*
 * Binds TargetType into a type registry on class load and provides a single pair consumer that
 * always throws.
 */
package unnamed;

public final class TypeCastHandler implements PairConsumer {

    public static final TypeCastHandler INSTANCE = new TypeCastHandler();

    // Négy egymásba ágyazott kötés regisztrálása a TargetType osztályra.
    static {
        // The bindings nest from the inside out: RootBinding(1) is wrapped with indexes 2, 3 and
        // 4, and only the outermost binding is registered.
        TypeRegistry.register(TypeRegistry.bind(TargetType.class, TypeRegistry.withIndex(TypeRegistry.bind(TargetType.class,
                TypeRegistry.withIndex(TypeRegistry.bind(TargetType.class, TypeRegistry.withIndex(TypeRegistry.bind(
                        TargetType.class, new RootBinding(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object node, Object listener) {
        // A null node raises NullPointerException through throw null; any other node raises
        // ClassCastException.
        if (node == null) {
            CastContext context = (CastContext) listener;
            throw null;
        }

        throw new ClassCastException();
    }
}
