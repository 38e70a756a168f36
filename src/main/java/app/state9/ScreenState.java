package app.state9;

import app.collect.FlowUtils;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.dispatch8.ThemeProvider;

/**
 * Holds a shared flow and a read-only view of it.
 */
public final class ScreenState implements ThemeProvider {

    /** Mutable shared flow. */
    public final MutableSharedFlow events;
    /** Read-only view of {@link #events}. */
    public final SharedFlow readOnlyEvents;

    public ScreenState() {
        // Both views wrap the same flow, so anything emitted through events is what collectors of
        // readOnlyEvents receive.
        this.events = FlowUtils.createSharedFlow(0, 1, null, 5);
        this.readOnlyEvents = FlowKt.asSharedFlow(this.events);
    }
}
