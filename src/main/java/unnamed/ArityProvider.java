package unnamed;

public interface ArityProvider extends rs2 {

    /**
     * Implementations supply the count. Nothing here limits its range.
     */
    int getArity();
}
