package unnamed;

import java.util.HashMap;

/** Action items mapped to their order. */
public final class ka4 extends HashMap<Object, Integer> {
}
