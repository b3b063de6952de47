package unnamed;

/** A declaration's name. */
public final class st4 {

    private final String name;

    public st4(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
