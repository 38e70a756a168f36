package app.biometric.spin;

import app.action3.SuspendHandler;
import app.collect.ConsentHeader;
import app.collect.FlowUtils;
import kotlin.Unit;
import app.network.NetworkMonitor;
import kotlin.coroutines.Continuation;

/**
 * Resets the consent header, posts an event, then suspends until the header holds a value again.
 */
public final class TokenCompletion implements SuspendHandler {

    public final ItemRepository holder;

    public TokenCompletion(ItemRepository itemRepository) {
        this.holder = itemRepository;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        NetworkMonitor networkMonitor = (NetworkMonitor) this.holder;
        ConsentHeader consentHeader = networkMonitor.consentHeader;
        // The reset comes before posting, so the wait cannot finish on a value left over from
        // earlier.
        consentHeader.reset();
        networkMonitor.events.post(Unit.INSTANCE);
        return FlowUtils.awaitValue(consentHeader, continuation);
    }
}
