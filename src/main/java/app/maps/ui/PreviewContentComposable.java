/*
 * Re-invokes MapFavouritesContent with arguments captured at construction: the favourites state,
 * ten callbacks and two changed-flag words. When called with a Composer and a boxed Integer, it
 * passes every stored value through in constructor order, adding the composer and the adjusted
 * flags. The incoming Integer is unboxed but its value is not used. Both switch branches make the
 * same call, so the variant value does not change the outcome.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.places3.FavouritesState;

import app.screens2.MapFavouritesScreenKt;

public final class PreviewContentComposable implements Function2 {

    /**
     * First changed-flag word; bit 0 is set on it before updateChangedFlags, so 0 becomes 1 and 6
     * becomes 7.
     */
    public final int changed;
    /**
     * Second changed-flag word; it goes through updateChangedFlags as stored, without bit 0
     * forced, so 4 enters as 4.
     */
    public final int changed1;
    /**
     * Chooses a switch branch in invoke; 0 and any other value lead to identical calls.
     */
    public final int variant;
    /**
     * Passed as the first argument to MapFavouritesContent on every invocation.
     */
    public final FavouritesState state;
    /**
     * This and the nine callbacks below are forwarded untouched to MapFavouritesContent; this
     * class never calls them itself.
     */
    public final Function0 onBack;
    public final Function0 onAddFavourite;
    public final Function1 onFavouriteSelected;
    public final Function1 onFavouriteSettings;
    public final Function1 onFavouriteRemove;
    public final Function0 onSearchClick;
    public final Function1 onSearchChanged;
    public final Function1 onPlaceSelected;
    public final Function0 onConfirmDismiss;
    public final Function0 onConfirm;

    public PreviewContentComposable(FavouritesState state, Function0 onBack, Function0 onAddFavourite, Function1 onFavouriteSelected, Function1 onFavouriteSettings, Function1 onFavouriteRemove, Function0 onSearchClick, Function1 onSearchChanged, Function1 onPlaceSelected, Function0 onConfirmDismiss, Function0 onConfirm, int changed, int changed1, int variant) {
        this.variant = variant;
        this.state = state;
        this.onBack = onBack;
        this.onAddFavourite = onAddFavourite;
        this.onFavouriteSelected = onFavouriteSelected;
        this.onFavouriteSettings = onFavouriteSettings;
        this.onFavouriteRemove = onFavouriteRemove;
        this.onSearchClick = onSearchClick;
        this.onSearchChanged = onSearchChanged;
        this.onPlaceSelected = onPlaceSelected;
        this.onConfirmDismiss = onConfirmDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // The composer is cast without a check; a non-Composer argument throws ClassCastException
        // here.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch(i) {
            case 0: {
                FavouritesState state = this.state;
                Function0 onBack = this.onBack;
                Function0 onAddFavourite = this.onAddFavourite;
                Function1 onFavouriteSelected = this.onFavouriteSelected;
                Function1 onFavouriteSettings = this.onFavouriteSettings;
                Function1 onFavouriteRemove = this.onFavouriteRemove;
                Function0 onSearchClick = this.onSearchClick;
                Function1 onSearchChanged = this.onSearchChanged;
                Function1 onPlaceSelected = this.onPlaceSelected;
                Function0 onConfirmDismiss = this.onConfirmDismiss;
                Function0 onConfirm = this.onConfirm;
                // Only the first flag word gets bit 0; the second is forwarded after
                // updateChangedFlags alone, so with changed 2 and changed1 8 the inputs are 3 and
                // 8.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                // Arguments follow the constructor order exactly; swapping any two Function1 or
                // any two Function0 callbacks would still compile but wire the wrong handler.
                MapFavouritesScreenKt.MapFavouritesContent(state, onBack, onAddFavourite, onFavouriteSelected, onFavouriteSettings, onFavouriteRemove, onSearchClick, onSearchChanged, onPlaceSelected, onConfirmDismiss, onConfirm, composer, changedFlags, changedFlags1);
                return Unit.INSTANCE;
            }
            default: {
                FavouritesState state = this.state;
                Function0 onBack = this.onBack;
                Function0 onAddFavourite = this.onAddFavourite;
                Function1 onFavouriteSelected = this.onFavouriteSelected;
                Function1 onFavouriteSettings = this.onFavouriteSettings;
                Function1 onFavouriteRemove = this.onFavouriteRemove;
                Function0 onSearchClick = this.onSearchClick;
                Function1 onSearchChanged = this.onSearchChanged;
                Function1 onPlaceSelected = this.onPlaceSelected;
                Function0 onConfirmDismiss = this.onConfirmDismiss;
                Function0 onConfirm = this.onConfirm;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                MapFavouritesScreenKt.MapFavouritesContent(state, onBack, onAddFavourite, onFavouriteSelected, onFavouriteSettings, onFavouriteRemove, onSearchClick, onSearchChanged, onPlaceSelected, onConfirmDismiss, onConfirm, composer, changedFlags, changedFlags1);
                return Unit.INSTANCE;
            }
        }
    }
}
