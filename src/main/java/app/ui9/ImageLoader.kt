package app.ui9

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import okhttp3.OkHttpClient

/**
 * A remote picture at [uri], downloaded through [httpClient] (so its requests carry what that
 * client adds, such as the user's authorisation) and scaled into [modifier]'s bounds by
 * [contentScale]; decorative, so it has no content description.
 */
@Composable
fun ImageLoader(
    uri: Uri,
    modifier: Modifier = Modifier,
    httpClient: OkHttpClient,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    val imageLoader = remember(httpClient) { coil.ImageLoader.Builder(context).okHttpClient(httpClient).build() }
    AsyncImage(
        model = uri,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier,
        contentScale = contentScale,
    )
}
