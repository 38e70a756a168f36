/*
 * Suspend handler that ignores both its argument and its continuation and returns the durationFlow
 * field of the held timer preferences object directly, without suspending.
 */
package app.meldenor.flow;

import app.action3.SuspendHandler;
import app.velmetro.prefs.VelmetroTimerPrefs;
import kotlin.coroutines.Continuation;

public final class BillingProvider implements SuspendHandler {
    public final VelmetroTimerPrefs billingHolder;

    public BillingProvider(VelmetroTimerPrefs velmetroTimerPrefs) {
        this.billingHolder = velmetroTimerPrefs;
    }

    @Override // app.action3.SuspendHandler
    public final Object handle(Object obj, Continuation continuation) {
        return this.billingHolder.durationFlow;
    }
}
