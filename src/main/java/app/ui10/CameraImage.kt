package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.battery.DimensionHolder
import app.network.ImageClient
import coil.imageLoader

/**
 * The user's round picture in the profile header: [app.ui9.CameraImage] at [size], downloaded through
 * [bffRetrofitQualifier] (the image loader whose requests carry the user's authorisation) or, without one, the
 * app's default image loader.
 */
@Composable
fun CameraImage(
    imageUrl: String?,
    bffRetrofitQualifier: ImageClient?,
    size: DimensionHolder,
    modifier: Modifier = Modifier,
) {
    app.ui9.CameraImage(imageUrl, bffRetrofitQualifier ?: LocalContext.current.imageLoader, size, modifier)
}
