package app.welvivia;

import app.kotlin.ResultBox;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/**
 * Continuation for suspending WelviViaRepository.postQuavoMex; it keeps the
 * resumed value and a state label so the repository call can resume where it left off.
 */
public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final WelviViaRepository target;

    public FirstStepContinuation(WelviViaRepository welviViaRepository, Continuation continuation) {
        super(continuation);
        target = welviViaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this frame as resumed, so the callee reuses it instead of
        // allocating a new continuation.
        label |= Integer.MIN_VALUE;
        Object postQuavoMex = target.postQuavoMex(null, this);
        // A suspended call returns the marker unwrapped; only a completed value is boxed in
        // KResult.
        if (postQuavoMex == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return postQuavoMex;
        }
        return ResultBox.box(postQuavoMex);
    }
}
