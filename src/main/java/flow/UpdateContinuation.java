/*
 * Suspension frame for FeatureSelector.selectFeature: it saves the resumed value, sets the sign
 * bit of state, and calls selectFeature on parent with null and itself; owner and entry are slots
 * kept on the frame.
 */
package flow;

import app.flow.MessagesDependencies;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UpdateContinuation extends ContinuationImpl {
    public FeatureSelector owner;
    public MessagesDependencies entry;
    public Object result;
    public int state;
    public final FeatureSelector parent;

    public UpdateContinuation(FeatureSelector featureSelector, Continuation continuation) {
        super(continuation);
        this.parent = featureSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.parent.selectFeature(null, this);
    }
}
