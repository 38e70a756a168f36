/*
 * Deferred handler that passes its stored FavouriteItem to the stored callback and returns Unit;
 * both branches of the variant switch make the same call, so variant has no effect.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.places3.FavouriteItem;

public final class PreviewDataRunnable implements Function0 {

    public final int variant;
    public final Function1 callback;
    public final FavouriteItem item;

    /**
     * Nothing is checked here, so a null callback throws only when invoke runs.
     */
    public PreviewDataRunnable(Function1 callback, FavouriteItem item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
        }
    }
}
