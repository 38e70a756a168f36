package app.biometric.spin;

import app.action3.SuspendHandler;
import app.collect.FlowUtils;
import kotlin.Unit;
import flow2.NetworkMonitor;
import kotlin.coroutines.Continuation;

/**
 * Clears the last answer, posts a request to open the S-PIN screen, then suspends until the screen
 * answers.
 */
public final class TokenCompletion implements SuspendHandler {

    public final ItemRepository holder;

    public TokenCompletion(ItemRepository itemRepository) {
        this.holder = itemRepository;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        NetworkMonitor networkMonitor = (NetworkMonitor) this.holder;
        // The reset comes before posting, so the wait cannot finish on a value left over from
        // earlier.
        networkMonitor.outputEvents.resetReplayCache();
        networkMonitor.outputFlow.tryEmit(Unit.INSTANCE);
        return FlowUtils.awaitValue(networkMonitor.outputEvents, continuation);
    }
}
