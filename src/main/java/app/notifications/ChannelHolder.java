package app.notifications;

import Eu.A0_2;
import Eu.F0_2;
import Eu.F_2;

/**
 * Holds a shared event flow and a read-only view of it.
 */
public final class ChannelHolder {
    public final F0_2 events = F_2.b(0, 1, null, 5);
    /**
     * events must be initialized first, because this view wraps it.
     */
    public final A0_2 channel = new A0_2(this.events);
}
