/*
 * Kotlin Function that also reports an int through getArity.
 */
package unnamed;

public interface ArityProvider extends kotlin.Function<Object> {

    int getArity();
}
