package engine

import app.media.playback.PlayAction
import app.media.playback.PlaybackState
import kotlinx.coroutines.flow.StateFlow

/**
 * The media player as its users drive it: whether it can take a source ([state]) and where the
 * play requests go ([eventSink]).
 */
interface PlayerController {
    val state: StateFlow<PlaybackState>
    val eventSink: PlayerEventSink
}

/** Takes the player's play requests without suspending. */
fun interface PlayerEventSink {
    fun emit(action: PlayAction)
}
