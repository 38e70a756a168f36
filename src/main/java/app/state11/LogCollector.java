/*
 * Flow collector that throws on a null item and otherwise drops each item, finishing every emit at
 * once with Unit.
 */
package app.state11;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;


import kotlin.coroutines.Continuation;

public final class LogCollector implements FlowCollector {

    public final Object emit(Object obj, Continuation continuation) {
        java.util.Objects.requireNonNull(obj);
        return Unit.INSTANCE;
    }
}
