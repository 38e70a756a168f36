package app.ui9

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import app.avatar.AvatarSize
import app.network.ImageClient
import coil.compose.AsyncImage

/**
 * The user's round picture, downloaded from [url] through [imageClient] (the loader that carries the
 * user's authorisation); a generic person stands in while it loads, when it fails and when there is no URL.
 */
@Composable
fun Avatar(url: String?, imageClient: ImageClient, size: AvatarSize, modifier: Modifier = Modifier) {
    val placeholder = rememberVectorPainter(Icons.Filled.AccountCircle)
    AsyncImage(
        model = url,
        contentDescription = null,
        imageLoader = imageClient,
        modifier = modifier.size(size.size).clip(CircleShape),
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Crop,
    )
}
