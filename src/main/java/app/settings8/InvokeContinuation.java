/*
 * Resumes the static handleVehicleOffline: each resumption stores the value, sets label's sign bit
 * and re-enters handleVehicleOffline with two null arguments and this object.
 */
package app.settings8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow3.ErrorResult;

import kotlin.coroutines.Continuation;

import app.ui10.VehicleOfflineHandlingKt;

/**
 * Generated continuation imp.
 */
public final class InvokeContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    /**
     * Not set by this class, so it starts as null.
     */
    public ErrorResult stateHolder;

    public InvokeContinuation(Continuation cont) {
        super(cont);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        label |= 0x80000000;
        return VehicleOfflineHandlingKt.handleVehicleOffline(null, null, this);
    }
}
