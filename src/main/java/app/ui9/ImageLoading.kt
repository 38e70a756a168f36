package app.ui9

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.Transformation

/**
 * [LoadImage] as the vehicle images call it, naming the scaling `theme` (app.ui10.ThemeData is Compose's
 * ContentScale).
 */
@Composable
fun LoadImage(
    url: Uri?,
    modifier: Modifier = Modifier,
    onLoading: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    theme: ContentScale,
    placeHolder: Painter? = null,
    transformations: List<Transformation> = emptyList(),
    crossfade: Boolean = false,
    memoryCache: Boolean = true,
) = LoadImage(
    url, modifier, onLoading, onError, alignment, contentScale = theme, placeHolder = placeHolder,
    transformations = transformations, crossfade = crossfade, memoryCache = memoryCache,
)

/**
 * Loads the image at [url], which may be missing: [placeholder] is drawn while it loads, [error] when it fails or
 * there is no url.
 */
@Composable
fun LoadOptionalImage(
    url: Uri?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).build(),
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = error,
        contentScale = contentScale,
    )
}
