package unnamed;

import java.util.List;
import kotlin.ranges.IntRange;

/**
 * A caller over expanded value-class parameters: caller takes the underlying parts, and parameter
 * i spans the indices getParameterSlice(i) of caller's parameters.
 */
public final class ValueClassAwareCaller implements Caller {

    public final Caller caller;
    private final IntRange[] slices;

    public ValueClassAwareCaller(Caller caller, IntRange... slices) {
        this.caller = caller;
        this.slices = slices;
    }

    @Override
    public List getParameterTypes() {
        return caller.getParameterTypes();
    }

    public IntRange getParameterSlice(int i) {
        return slices[i];
    }
}
