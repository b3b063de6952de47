package unnamed;

/** TypeRegistry.register under its short name. */
public final class sb8 {
    public static void j(TypeRegistry.ClassBinding binding) {
        TypeRegistry.register(binding);
    }
}
