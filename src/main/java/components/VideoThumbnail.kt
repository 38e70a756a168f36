package components

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A video's still picture loaded from [uri]; [onError] is called when it can't be loaded. */
@Composable
fun VideoThumbnail(uri: Uri?, modifier: Modifier = Modifier, onError: () -> Unit = {}) {
    AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        onError = { onError() },
    )
}
