/*
 * Resumption point for the repository's suspending startSession. When resumed, it stores the
 * result and calls startSession again with null arguments and itself as the continuation.
 */
package app.veltelio;

import app.kotlin.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class ChargingSessionContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChargingStatusRepository savedRepository;
    public Object result;
    public int label;
    public final ChargingStatusRepository repository;

    public ChargingSessionContinuationA(ChargingStatusRepository chargingStatusRepository, Continuation continuation) {
        super(continuation);
        this.repository = chargingStatusRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object startSession;
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        startSession = this.repository.startSession(null, null, this);
        // A COROUTINE_SUSPENDED return is handed up unchanged so the caller stays suspended; any
        // other result is wrapped by ResultBox.box.
        if (startSession == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return startSession;
        }
        return ResultBox.box(startSession);
    }
}
