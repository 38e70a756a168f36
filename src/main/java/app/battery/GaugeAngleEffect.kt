package app.battery

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Effect that animates the gauge angle.
 *
 * @param onValueChanged Callback for value changes
 * @param item Gauge percentage state
 * @param gaugeAngle Animation state for angle
 */
suspend fun GaugeAngleEffect(
    onValueChanged: (Int) -> Unit,
    item: MutableIntState,
    gaugeAngle: MutableState<Animatable<Float, AnimationVector1D>>
) {
    // Step 1: Read gauge percentage
    val percentageValue = item.intValue

    // Step 2: Calculate angle from percentage (0-100 to 0-360 degrees)
    val angle = (percentageValue / 100f) * 360f

    // Reads the same state a second time; no suspension happens in between, so it equals
    // percentageValue.
    val value = item.intValue

    // Step 3: Update value callback
    onValueChanged(value)

    // Step 4: Animate angle change
    gaugeAngle.value.animateTo(angle)
}
