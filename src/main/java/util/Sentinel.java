/*
 * Holds one shared plain Object, told apart from any other value only by identity.
 */
package util;

public abstract class Sentinel {

    public static final Object marker = new Object();

}
