package unnamed;

/** Parameter y of callable x, declared by its descriptor. */
public final class dt3 {

    public final ir3 x;
    public final int y;
    private final q55 descriptor;

    public dt3(ir3 x, int y, q55 descriptor) {
        this.x = x;
        this.y = y;
        this.descriptor = descriptor;
    }

    public q55 a() {
        return descriptor;
    }
}
