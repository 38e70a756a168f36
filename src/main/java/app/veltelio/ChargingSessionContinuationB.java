/*
 * Resumption point for the repository's suspending stopSession. When resumed, it stores the result
 * and calls stopSession again with a null argument and itself as the continuation.
 */
package app.veltelio;

import app.kotlin.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class ChargingSessionContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChargingStatusRepository savedRepository;
    public Object result;
    public int label;
    public final ChargingStatusRepository repository;

    public ChargingSessionContinuationB(ChargingStatusRepository chargingStatusRepository, Continuation continuation) {
        super(continuation);
        this.repository = chargingStatusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object stopSession;
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        stopSession = this.repository.stopSession(null, this);
        // A COROUTINE_SUSPENDED return is handed up unchanged so the caller stays suspended; any
        // other result is wrapped by ResultBox.box.
        if (stopSession == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return stopSession;
        }
        return ResultBox.box(stopSession);
    }
}
