/*
 * One static, untyped ThreadLocal, which gives each thread its own separate value slot.
 */
package app.font;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
