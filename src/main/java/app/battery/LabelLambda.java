/*
 * Restart callback for StateMessageContent.showStateMessage. It captures three strings, a click
 * handler, a modifier and the caller's masks, and replays the call when Compose reruns the scope.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui9.StateMessageContent;

public final class LabelLambda implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $label;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public LabelLambda(String title, String subtitle, String label, Function0 onClick, Modifier modifier,
                        int changed, int changed1, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Here the force bit and updateChangedFlags are applied to $$changed1, while $$changed is
        // passed raw as its own argument before the composer, and the default mask comes last.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed1 | 1);
        StateMessageContent.showStateMessage($title, $subtitle, $label, $onClick, $modifier, $$changed, composer, flags, $$default);
        return Unit.INSTANCE;
    }
}
