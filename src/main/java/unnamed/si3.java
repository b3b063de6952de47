package unnamed;

/** The ints from x to y, in steps of z. */
public class si3 {

    public final int x;
    public final int y;
    public final int z;

    public si3(int first, int last, int step) {
        this.x = first;
        this.y = last;
        this.z = step;
    }
}
