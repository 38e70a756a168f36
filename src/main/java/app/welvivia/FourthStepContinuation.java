package app.welvivia;

import app.kotlin.ResultBox;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/**
 * Continuation for suspending getPublicWelviVia; it keeps the resumed value and label so
 * the repository call continues from its saved state.
 */
public final class FourthStepContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final WelviViaRepository target;

    public FourthStepContinuation(WelviViaRepository welviViaRepository, Continuation continuation) {
        super(continuation);
        target = welviViaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit marks resumption so the callee takes this frame as its own rather than
        // allocating one.
        label |= Integer.MIN_VALUE;
        Object publicWelviVia = target.getPublicWelviVia(null, this);
        // Returns the suspension marker as is; a completed value is boxed in KResult.
        if (publicWelviVia == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return publicWelviVia;
        }
        return ResultBox.box(publicWelviVia);
    }
}
