package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui9.TaskUtils;

/**
 * Restart callback for TaskUtils.ActionDialog. It holds the nineteen arguments of one call, among
 * them text, sizes, colors, icon content and three callbacks, along with two changed masks and a
 * default mask. When Compose reruns the scope, it calls ActionDialog again with the same values
 * and the composer it receives.
 */
public final class TitleLambda2 implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final float $fraction;
    public final boolean $isEnabled;
    public final Modifier $modifier;
    public final float $strokeWidth;
    public final int $color;
    public final boolean $isVisible;
    public final float $progress;
    public final Function3 $icon;
    public final GaugeColors $colors;
    public final Function3 $trailingIcon;
    public final int $style;
    public final boolean $isActive;
    public final boolean $isAnimated;
    public final Function0 $onStart;
    public final Function0 $onEnd;
    public final Function0 $onRetry;
    public final Integer $tint;
    /**
     * Nineteen parameters need more changed bits than one int can hold, so this mask covers the
     * first group and $$changed1 covers the remainder.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public TitleLambda2(String title, String subtitle, float fraction, boolean isEnabled, Modifier modifier,
                         float strokeWidth, int color, boolean isVisible, float progress, Function3 icon,
                         GaugeColors colors, Function3 trailingIcon, int style, boolean isActive, boolean isAnimated,
                         Function0 onStart, Function0 onEnd, Function0 onRetry, Integer tint,
                         int changed, int changed1, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$fraction = fraction;
        this.$isEnabled = isEnabled;
        this.$modifier = modifier;
        this.$strokeWidth = strokeWidth;
        this.$color = color;
        this.$isVisible = isVisible;
        this.$progress = progress;
        this.$icon = icon;
        this.$colors = colors;
        this.$trailingIcon = trailingIcon;
        this.$style = style;
        this.$isActive = isActive;
        this.$isAnimated = isAnimated;
        this.$onStart = onStart;
        this.$onEnd = onEnd;
        this.$onRetry = onRetry;
        this.$tint = tint;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first mask gets the force bit; updateChangedFlags adapts both masks for a call
        // made outside the original parent.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // The default mask is forwarded as is, so the same parameters fall back to their defaults
        // on each replay.
        TaskUtils.ActionDialog($title, $subtitle, $fraction, $isEnabled, $modifier, $strokeWidth, $color, $isVisible,
                $progress, $icon, $colors, $trailingIcon, $style, $isActive, $isAnimated, $onStart, $onEnd, $onRetry,
                $tint, composer, flags, flags1, $$default);
        return Unit.INSTANCE;
    }
}
