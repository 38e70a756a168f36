/*
 * Provides composables for a vehicle screen: a navigation host whose routes come from
 * RouteContentBuilder, a tap-to-toggle overlay for an ExoPlayer, and mappers from image data to UI
 * models. One saveable isPlaying flag is shared between the navigation actions and the builder.
 * The overlay and togglePlayback keep a MutableState flag in step with the player. The image
 * mappers call the supplied ImageUrlLoader once for each image to fill its image field.
 */
@file:JvmName("VehicleScreens2")
package app.ui9

import app.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.welvivia.detail.ImageUrlLoader
import app.navigation.RouteContentBuilder
import app.playback.bindings.PlayerStateListener
import app.screens2.ClickableIcon
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import imagedata.ImageItem
import imageui.ImageGallery
import imageui.ImageGalleryUiModel
import imageui.ImageUiModel

@Composable
fun VehicleOverviewContent(
    vin: String,
    content: @Composable (() -> Unit),
) {
    val navController = rememberNavController()
    // navigateUp pops one destination. Keying remember on navController keeps the same lambda
    // across recompositions.
    val onBack = remember(navController) { { navController.navigateUp() } }
    val onDownload: () -> Unit = remember(navController) { { navController.navigate("navigation") } }
    // rememberSaveable keeps the flag across configuration changes and saved-state restoration.
    val isPlaying = rememberSaveable { mutableStateOf(false) }
    // Only two action strings are handled and any other value is ignored. "backClicked" clears
    // isPlaying, and "cardOpenForCards" sets it before navigating to "cards".
    val onAction: (String) -> Unit = remember(isPlaying, navController) {
        { action ->
            when (action) {
                "backClicked" -> isPlaying.value = false
                "cardOpenForCards" -> {
                    isPlaying.value = true
                    navController.navigate("cards")
                }
            }
        }
    }
    // The builder is remembered on all six inputs, so it is rebuilt only when one of them changes.
    // NavHost expects startDestination to name a route in that graph.
    NavHost(
        navController = navController,
        startDestination = "/overview",
        builder =
            remember(vin, onAction, onDownload, isPlaying, content, onBack) {
                RouteContentBuilder(
                    vin = vin,
                    onAction = onAction,
                    onDownload = onDownload,
                    isPlaying = isPlaying,
                    content = content,
                    onBack = onBack,
                )
            },
    )
}

@Composable
fun PlayerPlayPauseOverlay(
    player: ExoPlayer,
    isPlaying: MutableState<Boolean>,
) {
    // Holds a float read by the corner icon. Above zero, the icon shows the active drawable and a
    // tap mutes the player; otherwise a tap unmutes it.
    val restartPositionAfterUIOffset = remember { mutableFloatStateOf(0.0f) }
    // The listener receives the same isPlaying and offset states plus the player, and it is
    // registered on the player during composition.
    val listener = PlayerStateListener(isPlaying, restartPositionAfterUIOffset, player)
    player.addListener(listener)
    // The full-size box toggles playback on any tap and shows no ripple, because indication is
    // null.
    Box(
        modifier =
            Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { togglePlayback(player, isPlaying) },
                ).fillMaxSize()
                .onEventModifier {},
    ) {
        // The corner icon sets the volume to 0 when the offset is above zero and to 1 otherwise,
        // whatever the value of isPlaying.
        PlayPauseIcon(
            restartPositionAfterUIOffset.floatValue > 0f,
            Modifier
                .clickable(
                    onClick = {
                        player.volume = if (restartPositionAfterUIOffset.floatValue > 0f) 0f else 1f
                    },
                ).padding(SurfaceStyle.style.current.mediumLarge)
                .align(Alignment.BottomEnd),
        )
        // The centre icon appears only while paused, and tapping it starts playback through the
        // same togglePlayback path.
        if (!isPlaying.value) {
            ClickableIcon(
                R.drawable.ic_world_bea_jw,
                modifier = Modifier.align(Alignment.Center),
                onClick = { togglePlayback(player, isPlaying) },
            )
        }
    }
}

@Composable
fun PlayPauseIcon(
    isActive: Boolean,
    modifier: Modifier,
) {
    // Chooses between two drawable ids based on isActive. contentDescription is null, so
    // accessibility services skip the icon.
    Icon(
        painter = painterResource(if (isActive) 2131231328 else 2131231324),
        contentDescription = null,
        modifier = modifier,
        tint = SemanticColorDefaults.style.current.tertiary,
    )
}

/**
 * Picks pause or play from the isPlaying flag rather than from the player, then sets the flag to
 * match. For example, with the flag false it calls play and sets the flag to true.
 */
fun togglePlayback(
    player: ExoPlayer,
    isPlaying: MutableState<Boolean>,
) {
    if (isPlaying.value) {
        // pause
        player.pause()
        isPlaying.value = false
    } else {
        // play
        player.play()
        isPlaying.value = true
    }
}

/**
 * Copies id, title, name and description unchanged, and passes imageUrl through getImage to
 * produce the image value.
 */
fun ImageItem.toImageUiModel(
    getImage: ImageUrlLoader,
) = ImageUiModel(
    id = this.id,
    title = this.title,
    name = this.name,
    description = this.description,
    image = getImage(this.imageUrl),
)

/**
 * Maps every gallery image and the owner with the same loader. A null owner stays null, and
 * readMore and header are copied as they are.
 */
fun ImageGallery.toImageGalleryModel(
    getImageRequest: ImageUrlLoader,
) = ImageGalleryUiModel(
    images = images.map { it.toImageUiModel(getImageRequest) },
    readMore = readMore,
    owner = owner?.toImageUiModel(getImageRequest),
    header = header,
)
