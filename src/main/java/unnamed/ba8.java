package unnamed;

/** RootBinding under its short name. */
public final class ba8 extends RootBinding {
    public ba8(int number) {
        super(number);
    }
}
