package unnamed;

import java.lang.reflect.Type;
import java.util.Arrays;

/** One parameter's type made of several Java types. */
public final class CompoundType implements Type {

    public final Type[] types;

    public CompoundType(Type[] types) {
        this.types = types;
    }

    @Override
    public String toString() {
        return Arrays.toString(types);
    }
}
