package player

import app.media.playback.PlaybackState
import datasource.PlayerDataSource

/**
 * Where the player's view model (app.viewmodel3.ScreenViewModel) reports the player's state to the feature's data
 * source (di2.ScopedFactory kind 3): Ready once the player is set up, NotReady when it is taken down.
 */
class PlayerStore(private val rsPlayerDataSource: PlayerDataSource) {
    /** Sets the player's state. */
    fun update(state: PlaybackState) {
        rsPlayerDataSource.updateState(state)
    }

    /** Sets the player's state (the same as [update]; the state flow takes it from any thread). */
    fun post(state: PlaybackState) {
        rsPlayerDataSource.updateState(state)
    }
}
