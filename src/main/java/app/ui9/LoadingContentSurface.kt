package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.LoadingOverlay

/** The app's themed surface holding a loading overlay while [isLoading], else the content. */
@Composable
fun ContentSurface(isLoading: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    ContentSurface {
        if (isLoading) LoadingOverlay(modifier) else content()
    }
}
