package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * How a downloaded image appears once it has loaded: faded in over [fadeMillis], or at once
 * ([NoImageTransition]).
 */
sealed class ImageTransition(val fadeMillis: Int)

/** The fade of a screen's main image. */
class PrimaryImageTransition : ImageTransition(300)

/** The fade of an image drawn over a main one (a longer fade, so the two don't change together). */
class SecondaryImageTransition : ImageTransition(600)

/** The image is drawn at once, without a fade. */
object NoImageTransition : ImageTransition(0)

/**
 * Downloads [request]'s image (with the HTTP headers it must carry) and draws it, fading it in as
 * [transition] says.
 */
@Composable
fun networkImage(
    modifier: Modifier,
    request: NetworkImageRequest,
    contentDescription: String?,
    contentScale: ContentScale,
    transition: ImageTransition,
) {
    val builder = ImageRequest.Builder(LocalContext.current).data(request.url)
    request.headers.forEach { (name, value) -> builder.addHeader(name, value) }
    if (transition.fadeMillis > 0) builder.crossfade(transition.fadeMillis) else builder.crossfade(false)
    AsyncImage(
        model = builder.build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
