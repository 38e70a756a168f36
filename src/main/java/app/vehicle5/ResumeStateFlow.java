/*
 * Resumption state for CarCommandHandler.dispatchCommand. owner2 is fixed at construction and is
 * the handler re-entered on resume. The Capabilities collector and the mutable owner field are not
 * assigned by this class. invokeSuspend saves the value or failure and marks the label before
 * calling dispatchCommand.
 */
package app.vehicle5;

import app.vehicle.delivery.Capabilities;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeStateFlow extends ContinuationImpl {
    public final CarCommandHandler owner2;
    public Capabilities collector;
    public Object result;
    public CarCommandHandler owner;
    public int label;

    public ResumeStateFlow(CarCommandHandler owner2, Continuation $completion) {
        super($completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner2.dispatchCommand(this);
    }
}
