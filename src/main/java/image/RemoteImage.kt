package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.image.NetworkImageRequest
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

/** A downloaded image (its address and the HTTP headers it must carry), under the name the card screens take it by. */
typealias ImageSource = NetworkImageRequest

/**
 * Downloads [request]'s image with its headers and draws it; [loading] is drawn while it loads and [error] when it
 * fails.
 */
@Composable
fun RemoteImage(
    modifier: Modifier,
    request: ImageSource,
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.Fit,
    loading: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
) {
    val builder = ImageRequest.Builder(LocalContext.current).data(request.url)
    request.headers.forEach { (name, value) -> builder.addHeader(name, value) }
    SubcomposeAsyncImage(
        model = builder.build(),
        contentDescription = contentDescription,
        modifier = modifier,
        loading = if (loading != null) { { loading() } } else null,
        error = if (error != null) { { error() } } else null,
        contentScale = contentScale,
    )
}
