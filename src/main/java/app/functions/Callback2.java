package app.functions;

/**
 * A callback with two arguments at the JVM level (HomeViewModel's station requests: the PaymentFunctionReference it is
 * built with, a suspending one-argument request whose second argument is the continuation).
 */
public interface Callback2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
