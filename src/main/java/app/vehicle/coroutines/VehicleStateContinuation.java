/*
 * Keeps the progress of a suspended LastVersionChecker.checkLastVersion call. Resuming saves the
 * incoming result, sets label's top bit while keeping its lower bits, and re-enters
 * checkLastVersion with this object.
 */
package app.vehicle.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation for LastVersionChecker.checkLastVersion.
 */
public final class VehicleStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LastVersionChecker owner;

    public VehicleStateContinuation(final LastVersionChecker owner, final Continuation p0) {
        super(p0);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkLastVersion((Continuation) this);
    }
}
