package app.welvivia;

import app.kotlin.ResultBox;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/**
 * Continuation for suspending getQuavoMex; it stores the resumed value and the label
 * the repository's state machine reads when resuming.
 */
public final class ThirdStepContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final WelviViaRepository target;

    public ThirdStepContinuation(WelviViaRepository welviViaRepository, Continuation continuation) {
        super(continuation);
        target = welviViaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags a resume, so the callee reuses this object instead of creating a
        // fresh continuation.
        label |= Integer.MIN_VALUE;
        Object quavoMex = target.getQuavoMex(null, this);
        // The suspension marker must go back unchanged; only a completed result becomes a KResult.
        if (quavoMex == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return quavoMex;
        }
        return ResultBox.box(quavoMex);
    }
}
