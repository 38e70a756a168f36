package designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * A car render: the image at [url] (coil), a progress indicator while it loads or while no URL is
 * known yet, and, when loading failed, a tap on the image area calls [onRetry].
 * [displayOptions] are the further flags and values the callers pass by position; what each one
 * switches is not known from the tree, so they are taken and not used (assumption: defaults).
 */
@Composable
fun CarRenderImage(url: String?, onRetry: () -> Unit, modifier: Modifier = Modifier, vararg displayOptions: Any?) {
    var loading by remember(url) { mutableStateOf(true) }
    var failed by remember(url) { mutableStateOf(false) }
    Box(
        modifier = if (failed) modifier.clickable { failed = false; loading = true; onRetry() } else modifier,
        contentAlignment = Alignment.Center
    ) {
        if (url != null) {
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                onSuccess = { loading = false; failed = false },
                onError = { loading = false; failed = true }
            )
        }
        if (url == null || loading) CircularProgressIndicator()
    }
}
