/*
 * Holds two maps side by side; both fields are set once at construction and never reassigned.
 */
package unnamed;

import java.util.Map;

/** Two maps by key. */
public final class KeyedMaps {

    public final Map firstMap;
    public final Map secondMap;

    public KeyedMaps(Map firstMap, Map secondMap) {
        this.firstMap = firstMap;
        this.secondMap = secondMap;
    }
}
