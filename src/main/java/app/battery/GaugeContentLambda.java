/*
 * Restart callback for ButtonRenderer.render. It holds the fourteen arguments of one call together
 * with two changed masks and a default mask. When Compose reruns the scope, it calls render again
 * with the same values and the composer it receives.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import graphics.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui9.ButtonRenderer;

public final class GaugeContentLambda implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final String $description;
    public final boolean $isEnabled;
    public final boolean $isSelected;
    public final boolean $isVisible;
    public final Modifier $modifier;
    public final Color2 $color;
    public final long $durationNanos;
    public final boolean $isAnimated;
    public final Function1 $onChange;
    public final Function0 $onClick;
    public final String $contentDescription;
    public final Modifier $contentModifier;
    /**
     * The changed bits for fourteen parameters do not fit in one int, so this first mask covers
     * the leading parameters and $$changed1 covers the rest.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public GaugeContentLambda(String title, String subtitle, String description, boolean isEnabled,
                               boolean isSelected, boolean isVisible, Modifier modifier, Color2 color, long durationNanos,
                               boolean isAnimated, Function1 onChange, Function0 onClick, String contentDescription,
                               Modifier contentModifier, int changed, int changed1, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$description = description;
        this.$isEnabled = isEnabled;
        this.$isSelected = isSelected;
        this.$isVisible = isVisible;
        this.$modifier = modifier;
        this.$color = color;
        this.$durationNanos = durationNanos;
        this.$isAnimated = isAnimated;
        this.$onChange = onChange;
        this.$onClick = onClick;
        this.$contentDescription = contentDescription;
        this.$contentModifier = contentModifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first mask gets the force bit, because bit 0 belongs to the first mask alone;
        // the second is just run through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // The default mask is passed on untouched, so parameters that were defaulted in the
        // original call are defaulted again.
        ButtonRenderer.render($title, $subtitle, $description, $isEnabled, $isSelected, $isVisible, $modifier, $color,
                $durationNanos, $isAnimated, $onChange, $onClick, $contentDescription, $contentModifier, composer, flags,
                flags1, $$default);
        return Unit.INSTANCE;
    }
}
