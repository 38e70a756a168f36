package app.playback.bindings

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

// PlayerStateListener.java on media3's public Player API. The Java file is left out of the build: it implements the
// listener under made-up names (X2.N_2 = Player.Listener with g = onVolumeChanged and i = onPlaybackStateChanged) and
// reads ExoPlayerImpl's internals (e3.E_2: d1/r1 = the checked volume read, R0 = setPlayWhenReady; Aa.z0_2 = BasePlayer,
// g0 = the seek to a media item's position).

/**
 * The video overlay's player listener (VehicleScreens2.PlayerPlayPauseOverlay): a volume change is published to
 * [speedControl]; when playback ends (STATE_ENDED) the playing flag is cleared first, the player's volume is published,
 * and the player is rewound to the start of its current item without starting again.
 */
class PlayerStateListener(
    @JvmField val stateHolder: MutableState<Boolean>,
    @JvmField val speedControl: MutableFloatState,
    @JvmField val player: ExoPlayer,
) : Player.Listener {

    override fun onVolumeChanged(volume: Float) {
        speedControl.floatValue = volume
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            stateHolder.value = false
            speedControl.floatValue = player.volume
            player.seekTo(player.currentMediaItemIndex, 0L)
            player.playWhenReady = false
        }
    }
}
