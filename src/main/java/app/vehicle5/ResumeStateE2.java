/*
 * Carries FeatureMapper.collectFeatures across a suspension. On resume, invokeSuspend stores the
 * value or failure it received, marks the label, and calls collectFeatures on the same owner with
 * a null first argument and this continuation.
 */
package app.vehicle5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeStateE2 extends ContinuationImpl {
    public final FeatureMapper owner;
    public Object result;
    public int label;

    public ResumeStateE2(FeatureMapper owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectFeatures(null, this);
    }
}
