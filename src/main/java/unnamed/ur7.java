package unnamed;

public final class ur7 {

    private ur7() {
    }

    /** The parameter's type. */
    public static ax3 d(q55 descriptor) {
        return descriptor.getType();
    }

    /** The callable's dispatch receiver parameter, or null. */
    public static qx3 g(sa0 descriptor) {
        return descriptor.getDispatchReceiverParameter();
    }

    /** The Java class of the class declaration, loaded by its name, or null when there is none. */
    public static Class j(vp4 descriptor) {
        try {
            return Class.forName(String.valueOf(descriptor.getName()), false, ur7.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
