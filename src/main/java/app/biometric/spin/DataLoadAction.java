/*
 * Suspending handler that takes a SpinWarning and runs an IsSpinWarningDisabledContinuation for it
 * and the owner on CoroutineConfig.dispatcher via withContext, returning that block's result.
 */
package app.biometric.spin;

import kotlinx.coroutines.BuildersKt;
import app.action3.SuspendHandler;
import app.dispatch3.CoroutineConfig;
import app.spin.IsSpinWarningDisabledContinuation;
import app.spin.SpinActionRunner;
import app.spin2.SpinWarning;
import kotlin.coroutines.Continuation;

public final class DataLoadAction implements SuspendHandler {

    public final ResultMarker owner;

    public DataLoadAction(ResultMarker resultMarker) {
        this.owner = resultMarker;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        SpinWarning tokenInfo = (SpinWarning) obj;
        SpinActionRunner spinActionRunner = (SpinActionRunner) this.owner;
        // getClass() only forces a null check: a null owner throws NullPointerException here,
        // before any dispatch.
        spinActionRunner.getClass();
        return BuildersKt.withContext(CoroutineConfig.dispatcher, new IsSpinWarningDisabledContinuation(null, spinActionRunner, tokenInfo), continuation);
    }
}
