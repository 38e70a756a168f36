package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.LocalSemanticColors

/** The colour of an image's placeholder: the theme's surface variant. */
@Composable
fun placeholderColor(): Color = LocalSemanticColors.current.surfaceVariant
