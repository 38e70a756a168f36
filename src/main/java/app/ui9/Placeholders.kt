package app.ui9

import android.net.Uri
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.Transformation

/** True while the composition is shown in a preview or an inspector rather than on a device. */
@Composable
@ReadOnlyComposable
fun isInPreview(): Boolean = LocalInspectionMode.current

/** [isInPreview] under the name that the screens of other packages call it by. */
@Composable
@ReadOnlyComposable
fun isPreviewMode(): Boolean = isInPreview()

/**
 * While [visible], the element is covered by a rounded block in the theme's placeholder color, so
 * it keeps its place and shape until its data has loaded.
 */
fun Modifier.loadingPlaceholder(visible: Boolean): Modifier =
    if (!visible) this else composed {
        val color = LocalSemanticColors.current.surfaceVariant
        drawWithContent { drawRoundRect(color, cornerRadius = CornerRadius(4.dp.toPx())) }
    }

/**
 * While [visible], the element is covered by a placeholder block whose opacity pulses, showing
 * that its content is on its way.
 */
fun Modifier.shimmer(visible: Boolean): Modifier =
    if (!visible) this else composed {
        val color = LocalSemanticColors.current.surfaceVariant
        val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
            initialValue = 1f,
            targetValue = 0.4f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
            label = "shimmer alpha",
        )
        drawWithContent { drawRoundRect(color.copy(alpha = alpha), cornerRadius = CornerRadius(4.dp.toPx())) }
    }

/**
 * Loads the image at [url] into the element. [onLoading] and [onError] report the request's state;
 * [loading] and [error] are drawn in its place meanwhile, else [placeHolder] is.
 */
@Composable
fun LoadImage(
    url: Uri?,
    modifier: Modifier = Modifier,
    onLoading: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    placeHolder: Painter? = null,
    loading: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
    transformations: List<Transformation> = emptyList(),
    crossfade: Boolean = false,
    memoryCache: Boolean = true,
) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(crossfade)
        .transformations(transformations)
        .memoryCachePolicy(if (memoryCache) CachePolicy.ENABLED else CachePolicy.DISABLED)
        .build()
    if (loading == null && error == null) {
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier,
            placeholder = placeHolder,
            error = placeHolder,
            onLoading = if (onLoading != null) { { onLoading() } } else null,
            onError = if (onError != null) { { onError() } } else null,
            alignment = alignment,
            contentScale = contentScale,
        )
    } else {
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier,
            loading = if (loading != null) { { loading() } } else null,
            error = if (error != null) { { error() } } else null,
            onLoading = if (onLoading != null) { { onLoading() } } else null,
            onError = if (onError != null) { { onError() } } else null,

            alignment = alignment,
            contentScale = contentScale,
        )
    }
}

/** Loads the image at [uri]; while it loads the element stays empty. */
@Composable
fun PlaceholderImage(
    uri: Uri?,
    modifier: Modifier = Modifier,
    crossfade: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
) {
    LoadImage(uri, modifier, contentScale = contentScale, crossfade = crossfade)
}
