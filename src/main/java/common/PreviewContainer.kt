package common

import androidx.compose.runtime.Composable

/** A preview's frame under the name its screens import: [app.viewmodel6.PreviewContainer]. */
@Composable
fun PreviewContainer(content: @Composable () -> Unit) {
    app.viewmodel6.PreviewContainer(content)
}
