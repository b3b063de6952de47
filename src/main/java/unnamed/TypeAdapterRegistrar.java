package unnamed;

public final class TypeAdapterRegistrar implements c05 {

    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        // Runs once, when the class is loaded.
        sb8.j(bf6.l(bb8.class, new ba8(1)));
    }

    @Override
    public final void a(Object value, Object visitor) {
        // Always throws: NullPointerException for null, ClassCastException otherwise.
        if (value == null) {
            d05 typeVisitor = (d05) visitor;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
