/*
 * A stateless type with one shared instance, EMPTY.
 */
package app.net.http2;

public final class EmptyHolder {
    public static final EmptyHolder EMPTY = new EmptyHolder();
}
