package unnamed;

/** The innermost binding of a registration, by number. */
public class RootBinding {
    public final int number;

    public RootBinding(int number) {
        this.number = number;
    }
}
