package app.collect;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * A shared source that also accepts values, either through emit or offer.
 */
public interface MutableFlowChannel extends SharedSource, FlowCollector {
    void close();

    boolean offer(Object obj);

    @Override
    Object emit(Object obj, Continuation continuation);
}
