package app.welvivia;

import app.kotlin.ResultBox;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/**
 * Continuation for suspending getWelviViaById; it holds the resumed value and label so the
 * repository method can pick up its state machine again.
 */
public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final WelviViaRepository target;

    public SecondStepContinuation(WelviViaRepository welviViaRepository, Continuation continuation) {
        super(continuation);
        target = welviViaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells the callee this continuation is being resumed, so the callee reuses
        // it rather than wrapping it again.
        label |= Integer.MIN_VALUE;
        Object welviViaById = target.getWelviViaById(null, this);
        // Pass the suspension marker through unchanged; wrap only a finished value in KResult.
        if (welviViaById == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return welviViaById;
        }
        return ResultBox.box(welviViaById);
    }
}
