package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Whether the composition is a preview, under the name its screens import: [app.viewmodel6.isInPreviewMode]. */
@Composable
@ReadOnlyComposable
fun isInPreviewMode(): Boolean = app.viewmodel6.isInPreviewMode()
