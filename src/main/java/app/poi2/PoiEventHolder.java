package app.poi2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlinx.coroutines.flow.SharedFlow;

import app.places.FlowSource;
import app.places2.SelectFromMapInput;

/**
 * Broadcasts events through a shared flow with a buffer of one.
 */
public final class PoiEventHolder implements FlowSource {

    /** Current input, if any. */
    public SelectFromMapInput currentRequest;

    /**
     * Events are only broadcast through this flow; currentRequest is held separately and is not
     * emitted here.
     */
    public final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    /** Public read-only view of the event stream. */
    public final SharedFlow events =
            kotlinx.coroutines.flow.FlowKt.asSharedFlow(eventFlow);
}
