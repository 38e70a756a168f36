/*
 * Sets up an ExoPlayer when a Compose DisposableEffect starts and returns an EffectDisposer built
 * from the effect scope and that player. The steps run in a fixed order: a log update for the URL,
 * config.autoPlay and config.repeatMode passed through the player's E_2 view, a
 * PlayerStateListener that writes into the given Compose states, a media item built from the URL,
 * a PlayerCallback update, and a volume taken from the device's music stream.
 */
package app.video

import Aa.z0_2
import android.media.AudioManager
import app.effect.EffectDisposer
import app.messaging.LogMessageSupplier
import app.ui9.StateUpdater
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import e3.E_2
import X2.B_2

class PlayerEffectHandler(
    private val player: ExoPlayer,
    private val config: VideoPlayerConfig,
    private val url: String,
    private val audioManager: AudioManager?,
    private val aspectRatioState: MutableState<Float>,
    private val aspectRatioFactor: Float,
    private val renderedState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>
) : Function1<DisposableEffectScope, Any> {
    override fun invoke(scope: DisposableEffectScope): Any {
        val messageSupplier = LogMessageSupplier(url, 8)
        StateUpdater.update(player, messageSupplier)
        val playbackController = player as E_2
        playbackController.L0()
        val playbackController2 = player as E_2
        playbackController2.R0(config.autoPlay)
        val playbackController3 = player as E_2
        playbackController3.S0(config.repeatMode)

        val stateListener = PlayerStateListener(aspectRatioState, aspectRatioFactor, renderedState, errorState)
        playbackController3.p.a(stateListener)

        val mediaItem = B_2.a(url)
        val mediaItemSetter = player as z0_2
        mediaItemSetter.k0(mediaItem)

        StateUpdater.update(player, PlayerCallback(player, 1))

        // Stream 3 is the music stream
        val volumeLevel = audioManager?.getStreamVolume(3) ?: 0
        val maxVolume = audioManager?.getStreamMaxVolume(3)?.toFloat() ?: 0f
        // The ratio stays within 0 to 1; a missing AudioManager, a muted stream or a zero maximum
        // gives 0 and avoids dividing by zero. Example: volume 5 of maximum 15 gives about 0.33.
        val volumeRatio = if (volumeLevel > 0 && maxVolume > 0f) volumeLevel / maxVolume else 0f

        val soundController = player as E_2
        soundController.V0(volumeRatio)
        return EffectDisposer(13, scope, player)
    }
}
