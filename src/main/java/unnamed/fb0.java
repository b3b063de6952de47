package unnamed;

import java.util.List;

/** Calls a reflected member. */
public interface fb0 {

    /** The Java types of its parameters. */
    List a();
}
