package app.screens2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The selection cards of ActionButtons.kt, for code that holds the composer itself. */
public final class ActionButtons {
    private ActionButtons() {
    }

    public static void OutlinedActionCard(boolean checked, Function0<Unit> onClick, boolean enabled, Modifier modifier, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        ActionButtonsKt.OutlinedActionCard(checked, onClick, enabled, modifier, interactionSource, composer, changed, defaults);
    }
}
