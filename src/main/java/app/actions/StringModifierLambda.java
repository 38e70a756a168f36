/*
 * Holds the text, SwitchState and modifier of one composable call so the composer can replay it
 * through invoke. Kind chooses between two ServicePartnerScreenKt targets that take the same
 * arguments in the same order. The changed value invoke receives is unboxed and unused, and the
 * captured flags go in with their lowest bit set.
 */
package app.actions;

import kotlin.Unit;
import app.textfield.SwitchState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Restartable composable lambda forwarding to {@link ServicePartnerScreenKt}.
 *
 * <p>The {@code kind} field selects the target: 0 = showHeaderText, otherwise showPartnerName.
 */
public final class StringModifierLambda implements Function2 {
    public final int kind;
    public final String text;
    public final SwitchState scope;
    public final Modifier modifier;
    public final int flags;

    public StringModifierLambda(String text, SwitchState scope, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.scope = scope;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // For example, flags 4 becomes 5 after | 1 and before updateChangedFlags. A kind of 3 or
        // -1 behaves like any other nonzero kind and shows the partner name.
        switch (kind) {
            case 0:
                ServicePartnerScreenKt.showHeaderText(
                        text,
                        scope,
                        modifier,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ServicePartnerScreenKt.showPartnerName(
                        text,
                        scope,
                        modifier,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
