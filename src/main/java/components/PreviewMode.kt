package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalInspectionMode

/** Whether the composable is drawn by a preview or the layout inspector (LocalInspectionMode). */
@Composable
@ReadOnlyComposable
fun isPreviewMode(): Boolean = LocalInspectionMode.current

/** The same check under the name the dealer screens call it by. */
@Composable
@ReadOnlyComposable
fun isPreview(): Boolean = isPreviewMode()
