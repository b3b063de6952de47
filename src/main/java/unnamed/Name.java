/*
 * Wraps a string and hands it back unchanged from toString.
 */
package unnamed;

/** A declaration's name. */
public final class Name {

    private final String name;

    public Name(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
