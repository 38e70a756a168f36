/*
 * Restart callback for AnimatedBox.animate. It stores the modifier, the duration, the icon content
 * and the caller's changed and default masks, then repeats the call with them when Compose reruns
 * the scope.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui9.AnimatedBox;

public final class ContentLambda implements Function2 {
    public final Modifier $modifier;
    public final long $durationNanos;
    public final Function3 $icon;
    public final int $$changed;
    /**
     * Marks which parameters the original caller left at their defaults; unlike the changed mask,
     * it is passed on as is.
     */
    public final int $$default;

    public ContentLambda(Modifier modifier, long durationNanos, ComposableLambda icon, int changed, int defaults) {
        this.$modifier = modifier;
        this.$durationNanos = durationNanos;
        this.$icon = icon;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int defaults = $$default;
        // The constructor only accepts a ComposableLambda, so this cast always succeeds.
        ComposableLambda icon = (ComposableLambda) $icon;
        AnimatedBox.animate($modifier, $durationNanos, icon, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
