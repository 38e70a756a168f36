/*
 * Holds the suspended state of ServiceDialogShownAction.markServiceDialogShown. On resume it
 * stores the value, sets label's sign bit with the lower bits kept, and calls
 * markServiceDialogShown again with itself.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ServiceDialogShownAction action;

    public ServiceContinuation(ServiceDialogShownAction serviceDialogShownAction, Continuation continuation) {
        super(continuation);
        this.action = serviceDialogShownAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.action.markServiceDialogShown(this);
    }
}
