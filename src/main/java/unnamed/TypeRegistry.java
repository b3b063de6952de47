package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Registrations that classes make when they load: classes bound to nested bindings. */
public final class TypeRegistry {
    /** The registrations, in the order they were made. */
    public static final List<ClassBinding> registrations = new CopyOnWriteArrayList<>();

    public static void register(ClassBinding binding) {
        registrations.add(binding);
    }

    public static ClassBinding bind(Class<?> type, Object binding) {
        return new ClassBinding(type, binding);
    }

    public static IndexedBinding withIndex(ClassBinding binding, int index) {
        return new IndexedBinding(binding, index);
    }

    /** A class bound to a binding: a RootBinding or an IndexedBinding. */
    public static final class ClassBinding {
        public final Class<?> type;
        public final Object binding;

        ClassBinding(Class<?> type, Object binding) {
            this.type = type;
            this.binding = binding;
        }
    }

    /** A class binding at an index. */
    public static final class IndexedBinding {
        public final ClassBinding binding;
        public final int index;

        IndexedBinding(ClassBinding binding, int index) {
            this.binding = binding;
            this.index = index;
        }
    }
}
