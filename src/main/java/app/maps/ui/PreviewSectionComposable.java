/*
 * Re-invokes one of two place-search lists with captured arguments: variant 0 calls
 * predictionList, any other value calls savedPlaceList. Both receive the same stored SearchState,
 * FocusManager, Function1 and Modifier, plus the composer and adjusted changed flags, and Unit is
 * returned.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.places3.SearchState;

import app.screens2.PlaceSearchScreensKt;

public final class PreviewSectionComposable implements Function2 {

    /**
     * Flags captured at construction; each call sets bit 0 before updateChangedFlags, so a stored
     * 2 enters as 3.
     */
    public final int changed;
    /**
     * 0 selects predictionList; 1 or any other value selects savedPlaceList.
     */
    public final int variant;
    public final SearchState state;
    /**
     * Forwarded unchanged to whichever list is drawn; this class does not use it itself.
     */
    public final androidx.compose.ui.focus.FocusManager keyboardActions;
    public final Function1 onQueryChanged;
    public final androidx.compose.ui.Modifier modifier;

    public PreviewSectionComposable(SearchState state, androidx.compose.ui.focus.FocusManager keyboardActions, Function1 onQueryChanged, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.keyboardActions = keyboardActions;
        this.onQueryChanged = onQueryChanged;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // Only the composer is read from the arguments; the boxed Integer is unboxed and ignored,
        // so a null or non-Integer second argument still throws.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch(i) {
            case 0: {
                SearchState state = this.state;
                androidx.compose.ui.focus.FocusManager keyboardActions = this.keyboardActions;
                Function1 onQueryChanged = this.onQueryChanged;
                androidx.compose.ui.Modifier modifier = this.modifier;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlaceSearchScreensKt.predictionList(state, keyboardActions, onQueryChanged, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                SearchState state = this.state;
                androidx.compose.ui.focus.FocusManager keyboardActions = this.keyboardActions;
                Function1 onQueryChanged = this.onQueryChanged;
                androidx.compose.ui.Modifier modifier = this.modifier;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlaceSearchScreensKt.savedPlaceList(state, keyboardActions, onQueryChanged, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
