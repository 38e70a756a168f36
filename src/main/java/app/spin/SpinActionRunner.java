/*
 * Suspend action that uses withContext to switch to CoroutineConfig.dispatcher, runs a new
 * ClearSpinWarningsContinuation built around this runner there, and reports Unit once that work
 * finishes.
 */
package app.spin;

import app.biometric.spin.ResultMarker;
import app.data2.PreferencesRepository;
import app.dispatch3.CoroutineConfig;
import callbacks.SuspendAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs {@link ClearSpinWarningsContinuation} on {@link CoroutineConfig#dispatcher}
 * and suspends until it completes.
 */
public final class SpinActionRunner implements ResultMarker, SuspendAction {

    public final PreferencesRepository controller;

    public SpinActionRunner(PreferencesRepository controller) {
        this.controller = controller;
    }

    @Override
    public Object execute(Continuation $completion) {
        // The lambda ignores the scope and hands withContext's continuation to the new block,
        // whose outcome becomes the value that withContext returns.
        Object result = BuildersKt.withContext(
                CoroutineConfig.dispatcher,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object>) (scope, cont) -> new ClearSpinWarningsContinuation(this).invoke(cont),
                $completion);
        // COROUTINE_SUSPENDED must pass through unchanged so that the caller suspends too; any
        // other value is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED
                ? result
                : Unit.INSTANCE;
    }
}
