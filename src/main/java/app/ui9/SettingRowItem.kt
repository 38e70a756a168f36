/*
 * Draws a circular remote image and converts camera rotations. CameraImage dims itself when it is
 * not on the current screen, and it builds one painter with a background to serve as both
 * placeholder and error image. It then parses the optional URL and passes it to RemoteImage, sized
 * from the given dimensions and clipped to a circle. relativeImageRotation combines two rotations
 * in degrees, depending on facing. surfaceRotationToDegrees maps Surface rotation constants to
 * degrees.
 */
@file:JvmName("SettingRowItem")
package app.ui9

import app.theme2.LocalSemanticColors
import app.theme2.LocalAppColors
import android.net.Uri
import android.view.Surface
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import app.imaging.addBackground
import app.media.RemoteImageLoader
import app.tiles.ImageDimensions
import app.tiles.size
import androidx.camera.core.Logger

@Composable
fun CameraImage(
    imageUrl: String?,
    imageLoader: RemoteImageLoader,
    imageDimensions: ImageDimensions,
    modifier: Modifier = Modifier,
    isCurrentScreen: Boolean = true
) {
    // Alpha 0.65 is applied first and the size and circle clip are chained after it, so an
    // off-screen image is drawn at 65% opacity.
    val focalLengthValue = if (isCurrentScreen) modifier else modifier.alpha(0.65f)
    val errorDrawable = painterResource(2131231909)
    val primaryColorConstraint = LocalAppColors.current.surfaceVariant
    val primaryColorValue = LocalSemanticColors.current.onSurface
    val colorPainter = errorDrawable.addBackground(primaryColorConstraint, primaryColorValue)
    // A null URL stays null instead of being parsed.
    val parsedUri = imageUrl?.let { Uri.parse(it) }

    RemoteImage(
        uri = parsedUri,
        modifier = focalLengthValue.size(imageDimensions.size).clip(CircleShape),
        imageLoader = imageLoader,
        contentScale = ContentScale.Crop,
        placeholder = colorPainter,
        error = colorPainter
    )
}

fun relativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    // For opposite facing, source 90 and destination 270 give (90 - 270 + 360) % 360 = 180.
    // Otherwise they give (90 + 270) % 360 = 0. Adding 360 keeps the result non-negative for
    // inputs within 0 to 359.
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The log string is built only when debug logging is enabled for this tag.
    if (Logger.isDebugEnabled("CameraOrientationUtil")) {
        Logger.d(
            "CameraOrientationUtil",
            "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees + ", sourceRotationDegrees=" + sourceRotationDegrees + ", isOppositeFacing=" + isOppositeFacing + ", result=" + result
        )
    }
    return result
}

fun surfaceRotationToDegrees(surfaceRotation: Int): Int {
    // Only the four Surface constants are accepted. Any other value throws
    // IllegalArgumentException, with the value in the message.
    return when (surfaceRotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
    }
}
