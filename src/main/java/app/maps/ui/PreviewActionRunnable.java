/*
 * Deferred click handler for a FavouritePlace: invoking it passes either the place's id or the
 * whole place to the stored callback, chosen by variant, and returns Unit.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.places2.FavouritePlace;

public final class PreviewActionRunnable implements Function0 {

    /**
     * Selects the argument: 0 sends getPlaceId(), any other value sends the FavouritePlace itself.
     */
    public final int variant;
    public final Function1 callback;
    public final FavouritePlace item;

    public PreviewActionRunnable(Function1 callback, FavouritePlace item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FavouritePlace place = this.item;
        switch(this.variant) {
            case 0: {
                String placeId = place.getPlaceId();
                this.callback.invoke(placeId);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(place);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1, for example 2, lands here and behaves exactly like
            // case 1.
            default: {
                this.callback.invoke(place);
                return Unit.INSTANCE;
            }
        }
    }
}
