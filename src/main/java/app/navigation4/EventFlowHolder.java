package app.navigation4;

import Eu.F0_2;

import u0.k0_2;

public final class EventFlowHolder {
    // No replay, one buffered slot; newer events are dropped while the buffer is full.
    public final F0_2 events = Eu.F_2.b(0, 1, Du.a_2.DROP_LATEST, 1);
    /**
     * Derived from events when the holder is created, so it always reflects that same flow.
     */
    public final k0_2 eventState = yl.b_2.a.a(events);
}
