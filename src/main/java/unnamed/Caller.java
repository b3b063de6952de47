package unnamed;

import java.util.List;

/** Calls a reflected member. */
public interface Caller {

    /** The Java types of its parameters. */
    List getParameterTypes();
}
