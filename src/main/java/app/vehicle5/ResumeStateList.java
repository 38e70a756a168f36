/*
 * Keeps the suspended state of FeatureMapper.buildFeatureList. It holds a LinkedList slot, items,
 * that this class never fills. When resumed, invokeSuspend stores the value or failure, marks the
 * label, and calls buildFeatureList again with this object.
 */
package app.vehicle5;

import java.util.LinkedList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeStateList extends ContinuationImpl {
    public final FeatureMapper owner;
    public Object result;
    public LinkedList items;
    public int label;

    public ResumeStateList(FeatureMapper owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildFeatureList(this);
    }
}
