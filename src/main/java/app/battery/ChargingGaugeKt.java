/*
 * Draws the charging gauge as a Compose function. The percent and the active step go through
 * WeightRange.coerceIn with a 0..100 range, a pulse animation runs only while draining, and theme
 * and palette colors are read. A StripedArcDrawer built from those values is remembered in the
 * composition and handed to GaugeCanvas as its draw callback; it is rebuilt only when one of its
 * inputs changes. At the end ChargingGaugeUpdate is registered so Compose can rerun this function
 * alone with the same arguments.
 */
package app.battery;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.RepeatMode;
import app.ui.layout.ComposeJava;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import drawing.GaugeCanvas;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import map.ChargingGaugeUpdate;
import app.theme2.SemanticColorDefaults;
import app.theme2.SemanticColors;
import app.ui9.WeightRange;

public abstract class ChargingGaugeKt {
    /**
     * Both ranges run 0 to 100 in steps of 1; progressRange is used for the percent and
     * percentRange for the active step.
     */
    public static final IntProgression progressRange = new IntProgression(0, 100, 1);
    public static final IntProgression percentRange = new IntProgression(0, 100, 1);

    public static final void drawChargingGauge(int percent, Integer activeStep, boolean isDraining, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1083062483);
        int dirty;
        // Each parameter has its own bit field in the mask. When the caller has not already
        // reported a parameter, composer.changed decides: 4, 32, 256 or 2048 mean changed, and 2,
        // 16, 128 or 1024 mean unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(percent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(activeStep) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(isDraining) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the unchanged bit of all four fields. A result of 1170 means all
        // four are unchanged and the call is not forced, so while the composer is skipping, the
        // whole body is skipped.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int clampedPercent = WeightRange.coerceIn(percent, ChargingGaugeKt.progressRange);
            IntProgression stepRange = ChargingGaugeKt.percentRange;
            // A null activeStep falls back to the range's last value, which is 100 here.
            int clampedStep = activeStep != null ? WeightRange.coerceIn(activeStep.intValue(), stepRange) : stepRange.getLast();
            // The replaceable group wraps the conditional animation, so the composition's slot
            // layout stays consistent whether or not the draining branch runs.
            composer.startReplaceableGroup(-2011925106);
            float pulse = 0.0F;
            // Only while draining does an infinite 3000 ms tween move pulse from 0 to 1 and back
            // (Reverse) on a symmetric ease-in-out curve; otherwise pulse stays 0.
            if (isDraining) {
                InfiniteTransition transition = InfiniteTransitionKt.rememberInfiniteTransition("stripePulseTransition", composer, 0, 0);
                CubicBezierEasing easing = new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F);
                InfiniteRepeatableSpec spec = ComposeJava.infiniteRepeatable(new TweenSpec(3000, 0, easing), RepeatMode.Reverse);
                pulse = ((Number) InfiniteTransitionKt.animateFloat(transition, 0.0F, 1.0F, spec, "stripePulseAnimation", composer, 29112, 0).getValue())
                        .floatValue();
            }
            composer.endReplaceableGroup();
            // Both theme colors come from the LocalSemanticColors composition local, so the gauge
            // follows whatever colors an ancestor provides.
            ProvidableCompositionLocal localColors = SemanticColorDefaults.LocalSemanticColors;
            long inverseOnSurface = ((SemanticColors) composer.consume(localColors)).getInverseOnSurface();
            long shadow = ((SemanticColors) composer.consume(localColors)).getShadow();
            long primary = UnitsPalette.ChargingPrimary.getColor(composer);
            long stripPulse = UnitsPalette.ChargingStripPulse.getColor(composer);
            // Alpha just below 1 forces an offscreen layer for the stripe drawing.
            Modifier gaugeModifier = ComposeJava.graphicsLayer(ComposeJava.padding(SizeKt.fillMaxSize(modifier,
                    1.0F), 12), 0.99F);
            composer.startReplaceableGroup(-2011894485);
            // The non-short-circuit | makes every composer.changed call run, because each one also
            // records its new value in the slot table. The last term is true when isDraining's
            // field reads as changed (256).
            boolean invalid = composer.changed(inverseOnSurface) | composer.changed(clampedStep) | composer.changed(shadow)
                    | composer.changed(clampedPercent) | composer.changed(primary) | composer.changed(stripPulse)
                    | composer.changed(pulse) | ((dirty & 0x380) == 256);
            Object drawer = composer.rememberedValue();
            // The Empty sentinel means nothing is remembered yet, as on the first composition;
            // otherwise the cached drawer is reused until an input changes.
            if (invalid || drawer == Composer.Companion.getEmpty()) {
                drawer = new StripedArcDrawer(inverseOnSurface, clampedStep, shadow, clampedPercent, primary, stripPulse, pulse, isDraining);
                composer.updateRememberedValue(drawer);
            }
            Function1 onDraw = (Function1) drawer;
            composer.endReplaceableGroup();
            // A changed mask of 0 tells GaugeCanvas.draw to compare its own arguments.
            GaugeCanvas.draw(gaugeModifier, onDraw, composer, 0);
        }
        // When Compose returns a scope, the registered ChargingGaugeUpdate lets it rerun this
        // function by itself with the original arguments and mask.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChargingGaugeUpdate(percent, activeStep, isDraining, modifier, changed));
        }
    }
}
