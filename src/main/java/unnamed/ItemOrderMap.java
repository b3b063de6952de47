package unnamed;

import java.util.HashMap;

/** Action items mapped to their order. */
public final class ItemOrderMap extends HashMap<Object, Integer> {
}
