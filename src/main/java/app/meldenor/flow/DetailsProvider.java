/*
 * Suspend handler that ignores its input and continuation and returns the held MeldeNorState's
 * locationFlow as is, so the call completes without suspending.
 */
package app.meldenor.flow;

import app.action3.SuspendHandler;
import kotlin.coroutines.Continuation;
import parking.api.MeldeNorState;

public final class DetailsProvider implements SuspendHandler {
    public final MeldeNorState detailsHolder;

    public DetailsProvider(MeldeNorState meldeNorState) {
        this.detailsHolder = meldeNorState;
    }

    @Override // app.action3.SuspendHandler
    public final Object handle(Object obj, Continuation continuation) {
        return this.detailsHolder.locationFlow;
    }
}
