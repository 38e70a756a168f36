package app.video

import X2.J_2
import X2.N_2
import X2.e0_2
import androidx.compose.runtime.MutableState

/**
 * Pushes player events into Compose state: errors, aspect ratio and first render.
 */
class PlayerStateListener(
    private val aspectRatioState: MutableState<Float>,
    private val aspectRatioFactor: Float,
    private val renderedState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>
) : N_2 {
    override fun E(error: J_2) {
        errorState.value = true
    }

    override fun b(videoSize: e0_2) {
        val width = videoSize.a
        val height = videoSize.b
        // Equal width and height only mark the video as rendered
        if (width != height) {
            // Ratio is height over width, e.g. 1080/1920 = 0.5625, times the factor.
            val aspectRatio = (height.toFloat() / width) * aspectRatioFactor
            aspectRatioState.value = aspectRatio
        } else {
            renderedState.value = true
        }
    }

    override fun y() {
        renderedState.value = true
    }
}
