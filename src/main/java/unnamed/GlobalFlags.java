/*
 * Holds a single static Boolean, defaultFlag, which is null until some code assigns it.
 */
package unnamed;

public abstract class GlobalFlags {

	public static Boolean defaultFlag;
}
