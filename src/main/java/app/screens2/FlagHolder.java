/*
 * Holds one mutable static Boolean, null until some caller assigns it.
 */
package app.screens2;

public abstract class FlagHolder {
	public static Boolean cachedFlag;
}
