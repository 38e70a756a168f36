/*
 * Sends a play action for the given event data to the player, but only while the player reports
 * Ready. In every other state it returns an ErrorResult instead of throwing. handle simply
 * forwards to setMediaSource, which does not suspend.
 */
package player

import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.media.playback.EventData
import app.media.playback.PlayAction
import app.media.playback.PlaybackState
import engine.PlayerController

class PlayerMediaSourceSetter(private val player: PlayerController) : SuspendHandler<EventData, Result<Unit>> {

    override suspend fun handle(input: EventData): Result<Unit> {
        return setMediaSource(mediaSource = input)
    }

    fun setMediaSource(mediaSource: EventData): Result<Unit> {
        // The state is read once, and that single value decides the branch.
        return when (player.state.value) {
            PlaybackState.Ready -> {
                player.eventSink.emit(PlayAction(mediaSource = mediaSource))
                SuccessResult(Unit)
            }

            // NotReady and Released give the same error. Because there is no else branch, adding a
            // PlaybackState requires handling it here.
            PlaybackState.NotReady, PlaybackState.Released -> ErrorResult(
                IllegalStateException("Player is not initialized.")
            )
        }
    }
}
