/*
 * Java entry points for the selection cards and rows of ActionButtonsKt. Each static method passes
 * its arguments, the caller's composer and the flag words on to the Kotlin composable of the same
 * shape, and the class keeps no state.
 */
package app.screens2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The selection cards of ActionButtons.kt, for code that holds the composer itself. */
@SuppressWarnings("unchecked")
public final class ActionButtons {
    private ActionButtons() {
    }

    public static void ToggleActionButton(boolean checked, String text, Function0<Unit> onClick, Modifier modifier, boolean enabled, long color, Composer composer, int changed) {
        // The trailing 0 is the defaults mask, so no argument is replaced by its Kotlin default
        // and every value given is used.
        ActionButtonsKt.ToggleActionButton(checked, text, onClick, modifier, enabled, color, composer, changed, 0);
    }

    public static void WeightedLabelRow(Function0<Unit> onClick, String text, boolean enabled, long color, Modifier modifier, Object leadingContent, Composer composer, int changed) {
        // leadingContent is cast without a check at compile time; a value that is not a Function2
        // fails with a ClassCastException.
        ActionButtonsKt.WeightedLabelRow(onClick, text, enabled, color, modifier, (kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit>) leadingContent, composer, changed);
    }

    public static void OutlinedActionCard(boolean checked, Function0<Unit> onClick, boolean enabled, Modifier modifier, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        ActionButtonsKt.OutlinedActionCard(checked, onClick, enabled, modifier, interactionSource, composer, changed, defaults);
    }

    /** The row's tri-state checkbox (ActionButtonsRow), as the list items' icon slot calls it. */
    public static void StatefulActionRow(app.ui.action.ActionButtonState state, Function0<Unit> onClick, boolean enabled, Modifier modifier, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        // changed and defaults pass through unmasked, so the caller must build them for
        // ActionButtonsRow's own parameter order.
        ActionButtonsKt.ActionButtonsRow(state, onClick, enabled, modifier, interactionSource, composer, changed, defaults);
    }
}
