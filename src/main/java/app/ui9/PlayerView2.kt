@file:JvmName("PlayerView2")
package app.ui9

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import app.video.PlayerViewFactory

/**
 * A card's video (the test-drive card draws it behind its text): media3's PlayerView without
 * controls, zoomed to fill the card ([PlayerViewFactory] variant 0), bound to one ExoPlayer that
 * lives as long as the composable and is released when it leaves; [tag] is its test tag.
 */
@Composable
fun PlayerView2(modifier: Modifier = Modifier, tag: String) {
    val context = LocalContext.current
    val player = remember { ExoPlayer.Builder(context).build() }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    AndroidView(
        factory = PlayerViewFactory(player, 0),
        modifier = modifier.fillMaxSize().testTag(tag),
    )
}

/**
 * vehicleFeedbackSending's screen under the release's name (app.navigation4 ScreenSingletons 10 calls PlayerView2.Content):
 * [VehicleFeedbackSendingScreen].
 */
@JvmName("Content")
@Composable
fun VehicleFeedbackSendingContentRoute() = VehicleFeedbackSendingScreen()
