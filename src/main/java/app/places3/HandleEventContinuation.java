/*
 * Resumption state for PlaceDetailViewModel.handleEvent. Each resume stores the result and sets
 * the sign bit of label. It then re-enters handleEvent with this object and a null second
 * argument, so the event must come from saved state, not that argument.
 */
package app.places3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class HandleEventContinuation extends ContinuationImpl {
    public PlaceDetailViewModel viewModel;
    public MoreChip nearbyPlaces;
    public PlaceDetailViewModel action;
    public Object result;
    public int label;
    public final PlaceDetailViewModel owner;

    public HandleEventContinuation(PlaceDetailViewModel placeDetailViewModel, Continuation continuation) {
        super(continuation);
        this.owner = placeDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlaceDetailViewModel.handleEvent(this.owner, null, this);
    }
}
