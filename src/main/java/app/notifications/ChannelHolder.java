package app.notifications;

import Eu.A0_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import Eu.F_2;

/**
 * Holds a shared event flow and a read-only view of it.
 */
public final class ChannelHolder {
    public final MutableSharedFlow events = F_2.b(0, 1, null, 5);
    /**
     * events must be initialized first, because this view wraps it.
     */
    public final A0_2 channel = new A0_2(this.events);
}
