/*
 * Resumption state for StatusFlowProvider.loadStatus. The constructor fixes owner2, which
 * invokeSuspend uses to re-enter loadStatus after storing the resumed value or failure and marking
 * the label. The separate, mutable owner field is never assigned here.
 */
package app.vehicle5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeStateE extends ContinuationImpl {
    public final StatusFlowProvider owner2;
    public StatusFlowProvider owner;
    public Object result;
    public int label;

    public ResumeStateE(StatusFlowProvider owner2, Continuation $completion) {
        super($completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.loadStatus(this);
    }
}
