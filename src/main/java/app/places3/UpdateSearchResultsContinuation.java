/*
 * Resumption state for PlaceDetailViewModel.updateSearchResults. On resume it records the result
 * and sets the sign bit of label. It then re-enters updateSearchResults with this object and a
 * null second argument; the viewModel, event and receiver fields are not set here.
 */
package app.places3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class UpdateSearchResultsContinuation extends ContinuationImpl {
    public PlaceDetailViewModel viewModel;
    public PlaceDetailViewModel event;
    public PlaceDetailViewModel receiver;
    public Object result;
    public int label;
    public final PlaceDetailViewModel owner;

    public UpdateSearchResultsContinuation(PlaceDetailViewModel placeDetailViewModel, Continuation continuation) {
        super(continuation);
        this.owner = placeDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlaceDetailViewModel.updateSearchResults(this.owner, null, this);
    }
}
