/*
 * Keeps the suspended progress of AirConditionerViewModel.refreshStatus. stringResource, state and
 * value hold values across a suspension, and on resume invokeSuspend calls refreshStatus again
 * with this object.
 */
package app.climate4;

import app.resources.StringResource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RequestContinuation extends ContinuationImpl {
    public final AirConditionerViewModel viewModel;
    public Object result;
    public int label;
    public StringResource stringResource;
    public Object state;
    public Object value;

    public RequestContinuation(AirConditionerViewModel vm, Continuation continuation) {
        super(continuation);
        viewModel = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks that the call resumes through this continuation
        this.label |= Integer.MIN_VALUE;
        // null and false are passed because the values from the first call are held in this
        // object's fields.
        return viewModel.refreshStatus(null, false, this);
    }
}
