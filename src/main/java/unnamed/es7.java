package unnamed;

import java.util.List;

/**
 * A caller over expanded value-class parameters: b takes the underlying parts, and parameter i
 * spans the indices d(i) of b's parameters.
 */
public final class es7 implements fb0 {

    public final fb0 b;
    private final qi3[] slices;

    public es7(fb0 b, qi3... slices) {
        this.b = b;
        this.slices = slices;
    }

    @Override
    public List a() {
        return b.a();
    }

    public qi3 d(int i) {
        return slices[i];
    }
}
