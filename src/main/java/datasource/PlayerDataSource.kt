package datasource

import app.media.playback.PlayAction
import app.media.playback.PlaybackState
import engine.PlayerController
import engine.PlayerEventSink
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The player's data source under a feature tag: it holds the player's state, which the media
 * controller that drives the player reports through [updateState], and hands the play requests
 * it takes on to that controller through [playRequests].
 */
class PlayerDataSource : PlayerController {
    private val mutableState = MutableStateFlow(PlaybackState.NotReady)
    override val state: StateFlow<PlaybackState> = mutableState.asStateFlow()

    private val requests =
        MutableSharedFlow<PlayAction>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The play requests, in the order taken; a slow collector sees the latest one. */
    val playRequests: SharedFlow<PlayAction> = requests.asSharedFlow()

    override val eventSink: PlayerEventSink = PlayerEventSink { action -> requests.tryEmit(action) }

    fun updateState(state: PlaybackState) {
        mutableState.value = state
    }
}
