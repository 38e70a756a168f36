/*
 * Adds writing operations to SharedFlow: close, an offer that returns a boolean without
 * suspending, and the suspending emit that it restates from FlowCollector.
 */
package app.collect;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import kotlin.coroutines.Continuation;

public interface MutableFlowChannel extends SharedFlow, FlowCollector {
    void close();

    boolean offer(Object obj);

    @Override
    Object emit(Object obj, Continuation continuation);
}
