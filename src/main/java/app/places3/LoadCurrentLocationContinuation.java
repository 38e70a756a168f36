/*
 * Resumption state for ChipsViewModel.loadCurrentLocation. Each resume stores the incoming result
 * and sets the sign bit of label. It then calls loadCurrentLocation again with this object; the
 * viewModel field is not set here.
 */
package app.places3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadCurrentLocationContinuation extends ContinuationImpl {
    public ChipsViewModel viewModel;
    public Object result;
    public int label;
    public final ChipsViewModel owner;

    public LoadCurrentLocationContinuation(ChipsViewModel chipsViewModel, Continuation continuation) {
        super(continuation);
        this.owner = chipsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChipsViewModel.loadCurrentLocation(this.owner, this);
    }
}
