package app.functions;

/**
 * A callback with one argument (HomeViewModel's navigation and url callbacks: the LambdaDispatcher and
 * UrlCallbackHandler it is built with).
 */
public interface Callback1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
