package unnamed;

public final class DescriptorUtils {

    private DescriptorUtils() {
    }

    /** The parameter's type. */
    public static TypeRef getType(ParameterDescriptor descriptor) {
        return descriptor.getType();
    }

    /** The callable's dispatch receiver parameter, or null. */
    public static ReceiverParameterDescriptor getDispatchReceiverParameter(CallableDescriptor descriptor) {
        return descriptor.getDispatchReceiverParameter();
    }

    /** The Java class of the class declaration, loaded by its name, or null when there is none. */
    public static Class getJavaClass(ClassDescriptor descriptor) {
        try {
            return Class.forName(String.valueOf(descriptor.getName()), false, DescriptorUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
