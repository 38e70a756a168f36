/*
 * Re-invokes placeSearchContent with arguments captured at construction: a SearchState, eight
 * callbacks and one changed-flag word. Called with a Composer and a boxed Integer, it forwards
 * every stored value in constructor order, appends the composer and the adjusted flags, and
 * returns Unit. Both switch branches are identical, so variant does not alter the call.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.places3.SearchState;

import app.screens2.PlaceSearchScreensKt;

public final class PreviewFooterComposable implements Function2 {

    /**
     * Flags captured at construction; invoke ORs in bit 0 and runs the result through
     * updateChangedFlags, so a stored 4 enters as 5.
     */
    public final int changed;
    /**
     * Selects a switch branch; every value leads to the same placeSearchContent call.
     */
    public final int variant;
    public final SearchState state;
    /**
     * This and the seven callbacks after it are never called here; they are only handed on to
     * placeSearchContent.
     */
    public final Function0 onBackClick;
    public final Function0 onClearClick;
    public final Function0 onMapSelectClick;
    public final Function1 onQueryChanged;
    public final Function1 onPredictionSelected;
    public final Function0 onShortcutClick;
    public final Function0 onRemoveClick;
    public final Function0 onAddClick;

    public PreviewFooterComposable(SearchState state, Function0 onBackClick, Function0 onClearClick, Function0 onMapSelectClick, Function1 onQueryChanged, Function1 onPredictionSelected, Function0 onShortcutClick, Function0 onRemoveClick, Function0 onAddClick, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onBackClick = onBackClick;
        this.onClearClick = onClearClick;
        this.onMapSelectClick = onMapSelectClick;
        this.onQueryChanged = onQueryChanged;
        this.onPredictionSelected = onPredictionSelected;
        this.onShortcutClick = onShortcutClick;
        this.onRemoveClick = onRemoveClick;
        this.onAddClick = onAddClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        // Unchecked cast: a non-Composer first argument throws ClassCastException; the second
        // argument is unboxed and dropped, so a non-Integer throws too.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch(i) {
            case 0: {
                SearchState state = this.state;
                Function0 onBackClick = this.onBackClick;
                Function0 onClearClick = this.onClearClick;
                Function0 onMapSelectClick = this.onMapSelectClick;
                Function1 onQueryChanged = this.onQueryChanged;
                Function1 onPredictionSelected = this.onPredictionSelected;
                Function0 onShortcutClick = this.onShortcutClick;
                Function0 onRemoveClick = this.onRemoveClick;
                Function0 onAddClick = this.onAddClick;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The two Function1 values and six Function0 values are positional, so reordering
                // them compiles but binds handlers to the wrong actions.
                PlaceSearchScreensKt.placeSearchContent(state, onBackClick, onClearClick, onMapSelectClick, onQueryChanged, onPredictionSelected, onShortcutClick, onRemoveClick, onAddClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                SearchState state = this.state;
                Function0 onBackClick = this.onBackClick;
                Function0 onClearClick = this.onClearClick;
                Function0 onMapSelectClick = this.onMapSelectClick;
                Function1 onQueryChanged = this.onQueryChanged;
                Function1 onPredictionSelected = this.onPredictionSelected;
                Function0 onShortcutClick = this.onShortcutClick;
                Function0 onRemoveClick = this.onRemoveClick;
                Function0 onAddClick = this.onAddClick;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlaceSearchScreensKt.placeSearchContent(state, onBackClick, onClearClick, onMapSelectClick, onQueryChanged, onPredictionSelected, onShortcutClick, onRemoveClick, onAddClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
