package components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cards.ImageStyle
import coil.ImageLoader
import coil.compose.AsyncImage
import image.RemoteImageLoader

/**
 * The picture at [url] downloaded through [loader] and framed by [style] (an avatar: 72 dp, round); nothing is
 * downloaded without an address, the frame stays.
 */
@Composable
fun RemoteImage(url: String?, loader: RemoteImageLoader, style: ImageStyle, modifier: Modifier) {
    val context = LocalContext.current
    val imageLoader = remember(loader) { ImageLoader.Builder(context).okHttpClient(loader).build() }
    val framed = when (style) {
        ImageStyle.Avatar -> modifier.size(72.dp).clip(CircleShape)
    }
    AsyncImage(model = url, contentDescription = null, imageLoader = imageLoader, modifier = framed)
}
