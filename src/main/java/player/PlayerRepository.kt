package player

import app.media.playback.PlayAction
import app.media.playback.PlaybackState
import datasource.PlayerDataSource
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the view models of a feature's player read from its data source (di2.ScopedFactory kind 1): the play
 * requests that the media source setter sends and the player's state.
 */
class PlayerRepository(private val dataSource: PlayerDataSource) {
    /** The play requests, in the order taken; a slow collector sees the latest one. */
    val playRequests: SharedFlow<PlayAction> get() = dataSource.playRequests

    /** Whether the player can take a source. */
    val state: StateFlow<PlaybackState> get() = dataSource.state
}
