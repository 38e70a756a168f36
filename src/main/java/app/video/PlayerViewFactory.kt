/*
 * Builds a PlayerView from a Context by inflating the layout, then makes it transparent, full-size
 * and controller-free, picks its resize mode from variant and attaches the given player.
 */
package app.video

import app.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    val player: ExoPlayer,
    val variant: Int
) : Function1<Context, PlayerView> {
    override fun invoke(context: Context): PlayerView {
        val playerView = LayoutInflater.from(context).inflate(R.layout.exo_player_view, null, false) as PlayerView
        playerView.setBackgroundColor(Color.TRANSPARENT)
        // Minus one is MATCH_PARENT, so the view fills its parent in both directions.
        playerView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        playerView.useController = false
        // 4 = zoom, 3 = fill
        val resizeMode = when (variant) {
            0 -> 4
            else -> 3
        }
        playerView.resizeMode = resizeMode
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        // This keeps the last frame on screen when the player is reset, rather than showing the
        // transparent shutter.
        playerView.setKeepContentOnPlayerReset(true)
        playerView.player = player
        return playerView
    }
}
