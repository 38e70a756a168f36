package app.functions;

/**
 * Kotlin's two-argument function type under the name the collect jobs and the context folders import: a job that
 * implements it is a kotlin.jvm.functions.Function2, so a flow step that casts it to a suspend function type (arity
 * 2: the receiver or argument, then the Continuation) accepts it.
 */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    /**
     * The collect jobs cast p1 to FlowCollector, p2 to Continuation.
     */
    R invoke(P1 p1, P2 p2);
}
