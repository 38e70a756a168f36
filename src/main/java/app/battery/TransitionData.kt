/*
 * Bundles the animated state values and offsets of one transition so they travel together.
 */
package app.battery

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

data class TransitionData(
    val dotsAlpha: State<Float>,
    val crossTopOffset: State<Float>,
    val crossRotationRight: State<Float>,
    val crossRotationLeft: State<Float>,
    val offsetList: List<Dp>,
    val isFinished: State<Boolean>
)
