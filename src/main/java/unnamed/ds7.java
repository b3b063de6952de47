package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A caller whose parameter i is made of the classes in d.get(i). */
public final class ds7 implements fb0 {

    public final List d;

    public ds7(List d) {
        this.d = d;
    }

    @Override
    public List a() {
        List types = new ArrayList();
        for (Object group : d) {
            types.addAll((Collection) group);
        }
        return types;
    }
}
