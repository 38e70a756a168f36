package app.functions;

import kotlin.Function;

/**
 * Kotlin's two-argument function type, typed on Object as SuspendLambda's Function<Object> requires, under the
 * name the collect jobs import: a job that implements it is a kotlin.jvm.functions.Function2, so a flow step that
 * casts it to a suspend function type (the receiver or argument, then the Continuation) accepts it.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The collect jobs cast p1 to FlowCollector, p2 to Continuation.
     */
    Object invoke(Object p1, Object p2);
}
