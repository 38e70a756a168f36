/*
 * Restart callback for ButtonRenderer.renderWithIcon. It keeps the thirteen arguments of one call,
 * including the icon content, plus two changed masks and a default mask. When Compose reruns the
 * scope, it replays the call with the composer it is given.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import graphics.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui9.ButtonRenderer;

public final class GaugeIconLambda implements Function2 {
    public final String $title;
    public final Function3 $icon;
    public final String $subtitle;
    public final boolean $isEnabled;
    public final boolean $isSelected;
    public final boolean $isVisible;
    public final Modifier $modifier;
    public final Color2 $color;
    public final boolean $isAnimated;
    public final Function1 $onChange;
    public final Function0 $onClick;
    public final String $contentDescription;
    public final Modifier $contentModifier;
    /**
     * The changed bits for thirteen parameters need two ints: this mask holds the first group and
     * $$changed1 holds the rest.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public GaugeIconLambda(String title, ComposableLambda icon, String subtitle, boolean isEnabled, boolean isSelected,
                            boolean isVisible, Modifier modifier, Color2 color, boolean isAnimated,
                            Function1 onChange, Function0 onClick, String contentDescription, Modifier contentModifier,
                            int changed, int changed1, int defaults) {
        this.$title = title;
        this.$icon = icon;
        this.$subtitle = subtitle;
        this.$isEnabled = isEnabled;
        this.$isSelected = isSelected;
        this.$isVisible = isVisible;
        this.$modifier = modifier;
        this.$color = color;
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
        // The force bit is set only on the first mask; the second mask is adapted by
        // updateChangedFlags without it.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        int defaults = $$default;
        // The constructor only accepts a ComposableLambda for the icon, so this cast cannot fail.
        ComposableLambda icon = (ComposableLambda) this.$icon;
        // The default mask goes through unchanged, so the replay treats the same parameters as
        // defaulted.
        ButtonRenderer.renderWithIcon($title, icon, $subtitle, $isEnabled, $isSelected, $isVisible, $modifier, $color,
                $isAnimated, $onChange, $onClick, $contentDescription, $contentModifier, composer, flags, flags1,
                defaults);
        return Unit.INSTANCE;
    }
}
