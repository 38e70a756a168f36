package app.viewmodel6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalInspectionMode
import app.ui9.ContentSurface

/** Whether the composition is a preview (the IDE's or a screenshot's), where no view model can be had. */
@Composable
@ReadOnlyComposable
fun isInPreviewMode(): Boolean = LocalInspectionMode.current

/** A preview's frame: the content on the app's themed surface. */
@Composable
fun PreviewContainer(content: @Composable () -> Unit) {
    ContentSurface(content)
}
