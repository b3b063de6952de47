/*
 * Registers a RootBinding(1) for TargetType with TypeRegistry on class load, after INSTANCE
 * exists. accept never returns normally: non-null values throw ClassCastException, and a null
 * value reaches throw null, a NullPointerException, if visitor casts to CastContext.
 */
package unnamed;

public final class TypeAdapterRegistrar implements PairConsumer {

    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        TypeRegistry.register(TypeRegistry.bind(TargetType.class, new RootBinding(1)));
    }

    @Override
    public final void accept(Object value, Object visitor) {
        if (value == null) {
            CastContext typeVisitor = (CastContext) visitor;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
