package app.channel;

import Eu.A0_2;
import Eu.F0_2;
import Eu.F_2;
import app.notification2.ListRepository;

/**
 * Holds three shared flows of equal shape for the channel's traffic.
 */
public final class ChannelPipeline implements ListRepository {

    public final F0_2 inbox = F_2.b(0, 1, null, 5);

    /**
     * A view over the inbox, letting callers observe it without handing out the inbox itself.
     */
    public final A0_2 inboxView;

    public final F0_2 outbox = F_2.b(0, 1, null, 5);

    public final F0_2 signals = F_2.b(0, 1, null, 5);

    public ChannelPipeline() {
        F0_2 sharedFlow = this.inbox;
        this.inboxView = new A0_2(sharedFlow);
    }
}
