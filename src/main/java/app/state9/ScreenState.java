package app.state9;

import Eu.A0_2;
import Eu.F0_2;
import Eu.F_2;
import app.dispatch8.ThemeProvider;

/**
 * Holds a shared flow and a read-only view of it.
 */
public final class ScreenState implements ThemeProvider {

    /** Mutable shared flow. */
    public final F0_2 events;
    /** Read-only view of {@link #events}. */
    public final A0_2 readOnlyEvents;

    public ScreenState() {
        // Both views wrap the same flow, so anything emitted through events is what collectors of
        // readOnlyEvents receive.
        this.events = F_2.b(0, 1, null, 5);
        this.readOnlyEvents = new A0_2(this.events);
    }
}
