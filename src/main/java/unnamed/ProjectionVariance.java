/*
 * Variance of a type argument: none, in-projected or out-projected.
 */
package unnamed;

public enum ProjectionVariance {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
