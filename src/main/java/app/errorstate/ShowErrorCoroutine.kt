/*
 * Waits for the first non-null status, then sets a media source carrying a fixed message value;
 * otherwise does nothing.
 */
package app.errorstate

import app.action3.FlowHelper
import app.media.playback.PlaybackEvent
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun CarStatus.showErrorCoroutine() {
    FlowHelper.asFlow(statusFlow).firstOrNull { it != null }?.let {
        mediaSetter.setMediaSource(
            event = PlaybackEvent(message = 2131820549),
        )
    }
}
