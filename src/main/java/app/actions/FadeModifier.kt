/*
 * Builds modifiers for photo cards as a three-argument callable that takes a Modifier and the
 * current Composer and returns a new Modifier, with kind choosing the variant. Kind 0 lays a
 * vertical fade from the theme background to transparent over a card whose enabled flag is false.
 * Kind 1 pulses alpha between 0 and 1, and any other kind pulses it between 0.6 and 1. Each branch
 * opens a composer group on entry and closes it just before returning, so those calls must stay
 * paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.actions

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import app.compose.ComposeCalls
import app.ui9.drawVerticalGradient

class FadeModifier(
    val kind: Int,
    val enabled: Boolean
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The no-argument form uses kind 2, which reaches the else branch and gives an enabled
     * 0.6-to-1 pulse.
     */
    constructor() : this(2, true)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                composer.startReplaceGroup(-132364179)
                val modifier1: Modifier =
                    if (!enabled) {
                        val palette = composer.consume(theme.ColorLocals.LocalColors) as theme.AppColors
                        val fadedColor = palette.background().copy(alpha = 0.8f)
                        // Both colours go in as their packed bits converted to Long, and the
                        // gradient runs from an 80 percent opaque background to transparent over
                        // CardHeight.
                        modifier.drawVerticalGradient(fadedColor.value.toLong(), Color.Transparent.value.toLong(), OnboardingPhotoUi.CardHeight)
                    } else {
                        modifier
                    }
                composer.endReplaceGroup()
                return modifier1
            }
            1 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                composer.startReplaceableGroup(-1931219988)
                // Each 1000 ms leg runs forward and then backward, so alpha rises from 0 to 1 and
                // falls back again without end.
                val spec = infiniteRepeatable(tween<Float>(1000), RepeatMode.Reverse)
                val transition = ComposeCalls.animateFloat(
                    ComposeCalls.infiniteTransition(null, composer, 1),
                    0.0f,
                    1.0f,
                    spec,
                    "",
                    composer,
                    29112,
                    0
                )
                // The animated alpha only applies while enabled.
                val alpha = if (enabled) (transition.value as Number).toFloat() else 1.0f
                val transitionScope = modifier.alpha(alpha)
                composer.endReplaceGroup()
                return transitionScope
            }
            else -> {
                val modifier = first as Modifier
                val composer = second as Composer
                composer.startReplaceableGroup(-1196897011)
                // tween(800, 200) waits 200 ms and then animates for 800 ms on each leg.
                val spec = infiniteRepeatable(tween<Float>(800, 200), RepeatMode.Reverse)
                val transition = ComposeCalls.animateFloat(
                    ComposeCalls.infiniteTransition(null, composer, 1),
                    0.6f,
                    1.0f,
                    spec,
                    null,
                    composer,
                    4536,
                    8
                )
                // The transition is created whatever enabled is, so flipping enabled only changes
                // which value is read, and a disabled card stays fully opaque at 1.
                val alpha = if (enabled) (transition.value as Number).toFloat() else 1.0f
                val transitionScope = modifier.alpha(alpha)
                composer.endReplaceGroup()
                return transitionScope
            }
        }
    }
}
