/*
 * Mirrors player events into three Compose states: an error flag, a rendered flag and a scaled
 * height-to-width ratio.
 */
package app.video

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.compose.runtime.MutableState

class PlayerStateListener(
    private val aspectRatioState: MutableState<Float>,
    private val aspectRatioFactor: Float,
    private val renderedState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        errorState.value = true
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val width = videoSize.width
        val height = videoSize.height
        // Equal width and height only mark the video as rendered
        if (width != height) {
            // Example: 1920x1080 with factor 1 gives 1080 / 1920 = 0.5625. Size 0x0 counts as
            // equal; a zero width with a nonzero height gives Infinity.
            val aspectRatio = (height.toFloat() / width) * aspectRatioFactor
            aspectRatioState.value = aspectRatio
        } else {
            renderedState.value = true
        }
    }

    override fun onRenderedFirstFrame() {
        renderedState.value = true
    }
}
