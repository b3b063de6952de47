package unnamed;

/** TypeRegistry.bind under its short name. */
public final class bf6 {
    public static TypeRegistry.ClassBinding l(Class<?> type, Object binding) {
        return TypeRegistry.bind(type, binding);
    }
}
