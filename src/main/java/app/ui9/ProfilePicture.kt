package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.avatar.AvatarSize
import okhttp3.OkHttpClient

/**
 * The user's round picture of [size] ([Avatar]), downloaded from [url] through [httpClient] (the
 * profile screens pass the BFF client, so the request carries the user's authorisation).
 */
@Composable
fun ProfilePicture(url: String?, httpClient: OkHttpClient, size: AvatarSize, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val imageClient = remember(httpClient) { coil.ImageLoader.Builder(context).okHttpClient(httpClient).build() }
    Avatar(url, imageClient, size, modifier)
}
