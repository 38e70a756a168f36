package app.ui9

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.media.RemoteImageLoader
import coil.compose.AsyncImage

/**
 * Downloads the picture at [uri] through [imageLoader] and draws it scaled by [contentScale]; [placeholder] shows
 * while it loads and when there is no [uri], [error] when the download fails.
 */
@Composable
fun RemoteImage(
    uri: Uri?,
    modifier: Modifier,
    imageLoader: RemoteImageLoader,
    contentScale: ContentScale,
    placeholder: Painter,
    error: Painter,
) {
    AsyncImage(
        model = uri,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = placeholder,
        contentScale = contentScale,
    )
}
