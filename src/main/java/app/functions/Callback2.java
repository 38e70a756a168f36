package app.functions;

/**
 * A suspending request with one argument (HomeViewModel's station requests: the PaymentFunctionReference it is built
 * with, a Kotlin {@code suspend (Any?) -> Result<Any?>}). A marker only: Kotlin forbids mixing a suspend function type
 * with a plain Function2 supertype, so callers invoke it through that suspend function type.
 */
public interface Callback2 {
}
