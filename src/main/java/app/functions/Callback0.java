package app.functions;

/**
 * A callback with no argument (HomeViewModel's refresh and clear callbacks: the ActionTask it is built with).
 */
public interface Callback0 extends kotlin.jvm.functions.Function0<Object> {
}
