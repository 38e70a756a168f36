/*
 * Deferred handler for picking a place prediction: invoking it clears focus through the stored
 * FocusManager and then hands the stored PlacePrediction to onPredictionSelected, returning Unit.
 * Both switch branches run the same two steps.
 */
package app.maps.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.places2.PlacePrediction;

public final class PreviewResetRunnable implements Function0 {

    public final int variant;
    /**
     * Holds the FocusManager whose focus is cleared on each invoke.
     */
    public final androidx.compose.ui.focus.FocusManager keyboardActions;
    public final Function1 onPredictionSelected;
    public final PlacePrediction prediction;

    public PreviewResetRunnable(androidx.compose.ui.focus.FocusManager keyboardActions, Function1 onPredictionSelected, PlacePrediction prediction, int variant) {
        this.variant = variant;
        this.keyboardActions = keyboardActions;
        this.onPredictionSelected = onPredictionSelected;
        this.prediction = prediction;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                // The order is fixed: clearFocus runs before the callback, and if clearFocus
                // throws the callback is never called.
                this.keyboardActions.clearFocus(false);
                this.onPredictionSelected.invoke(this.prediction);
                return Unit.INSTANCE;
            }
            default: {
                this.keyboardActions.clearFocus(false);
                this.onPredictionSelected.invoke(this.prediction);
                return Unit.INSTANCE;
            }
        }
    }
}
