/*
 * A FontInterceptor with no overrides, so its adjustWeight returns the weight it is given
 * unchanged.
 */
package app.font;

public final class DefaultFontInterceptor implements FontInterceptor {

    public DefaultFontInterceptor() {
    }

}
