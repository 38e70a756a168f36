/*
 * Adapts a continuation to a one-argument function, so any callback that hands over a value can
 * resume a suspended coroutine with it.
 */
package app.scheduling;

import core.VoidResult;

import coroutines.ResumableContinuation;

import functions.OneArgFunction;

import kotlin.coroutines.Continuation;

public final class ContinuationResumer implements OneArgFunction {

    public final int caseIndex;
    public final Continuation continuation;

    public ContinuationResumer(ResumableContinuation resumable, int i) {
        this.caseIndex = i;
        this.continuation = resumable;
    }

    /**
     * Whatever caseIndex holds, the argument goes to resumeWith unchanged and the caller gets
     * VoidResult.instance, so callers must not expect a value back.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.continuation.resumeWith(obj);
                return VoidResult.instance;
            default:
                this.continuation.resumeWith(obj);
                return VoidResult.instance;
        }
    }
}
