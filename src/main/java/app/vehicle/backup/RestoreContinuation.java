/*
 * Keeps FeatureEnabledChecker.checkFeatureEnabled resumable: on resume it stores the value, sets
 * label's sign bit to mark a resumption and calls the method again with itself.
 */
package app.vehicle.backup;

import kotlin.coroutines.Continuation;

public final class RestoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final FeatureEnabledChecker owner;
    public Object result;

    public RestoreContinuation(FeatureEnabledChecker featureEnabledChecker, Continuation continuation) {
        super(continuation);
        this.owner = featureEnabledChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkFeatureEnabled(this);
    }
}
