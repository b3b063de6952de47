package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A caller whose parameter i is made of the classes in parameterGroups.get(i). */
public final class ParameterGroupsCaller implements Caller {

    public final List parameterGroups;

    public ParameterGroupsCaller(List parameterGroups) {
        this.parameterGroups = parameterGroups;
    }

    @Override
    public List getParameterTypes() {
        List types = new ArrayList();
        for (Object group : parameterGroups) {
            types.addAll((Collection) group);
        }
        return types;
    }
}
