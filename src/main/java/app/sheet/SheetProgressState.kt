package app.sheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The step of a stepped progress (a wizard's or a sheet's), the spec that moves to it and how far
 * the move has come (0 to 1).
 */
class SheetProgressState(var targetSpec: AnimationSpec<Float>? = null) {
    val step = mutableIntStateOf(0)
    val settled = mutableStateOf(true)
    val progress = mutableFloatStateOf(1f)

    /** Goes to [step]; [settled] tells whether it stands there at once, with no animation to wait for. */
    fun setStep(step: Int, settled: Boolean) {
        this.step.intValue = step
        this.settled.value = settled
    }

    /** Marks the move as finished, with the spec that carried it. */
    fun settle(spec: AnimationSpec<Float>? = targetSpec) {
        targetSpec = spec
        settled.value = true
    }

    fun updateProgress(progress: Float) {
        this.progress.floatValue = progress
    }
}
