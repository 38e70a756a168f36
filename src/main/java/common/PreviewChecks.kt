package common

import androidx.compose.runtime.Composable
import app.ui9.isInPreview

/**
 * The subscriptions entry's "static preview without a view model" check, as
 * app.ui9.TextComposables.isAccessibilityEnabled settles it: true inside a preview or the layout
 * inspector.
 */
@Composable
fun accessibilityTalkbackEnabled(): Boolean = isInPreview()
