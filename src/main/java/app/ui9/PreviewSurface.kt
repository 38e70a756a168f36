package app.ui9

import androidx.compose.runtime.Composable

/** A preview's frame: the content on the themed surface, in the dark or the light colours. */
@Composable
fun PreviewSurface(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    TextComposables.PreviewTheme(darkTheme, content)
}
