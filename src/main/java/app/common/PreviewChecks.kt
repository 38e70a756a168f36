package app.common

import androidx.compose.runtime.Composable
import app.ui9.isInPreview

/**
 * The screens' "static content without a view model" check, as app.ui9.TextComposables
 * .isAccessibilityEnabled settles it: true inside a preview or the layout inspector.
 */
@Composable
fun isAccessibilityEnabled(): Boolean = isInPreview()
