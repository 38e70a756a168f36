/*
 * Continuation for FavouritePlacesViewModel.onFavouritePlaces. A resume stores the incoming value
 * and sets the sign bit of label. It then re-enters the static onFavouritePlaces with the view
 * model, null and itself, returning its result or the suspension marker.
 */
package app.places3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public FavouritePlacesViewModel L$0;
    public int I$0;
    public Object result;
    public int label;
    public final FavouritePlacesViewModel this$0;

    public SyncContinuation(FavouritePlacesViewModel favouritePlacesViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = favouritePlacesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object onFavouritePlaces;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        onFavouritePlaces = FavouritePlacesViewModel.onFavouritePlaces(this.this$0, null, this);
        return onFavouritePlaces;
    }
}
