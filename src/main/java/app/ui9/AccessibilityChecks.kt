package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Whether the screens take their accessible form, as the screens import it from this package ([TextComposables]). */
@ReadOnlyComposable
@Composable
fun isAccessibilityEnabled(): Boolean = TextComposables.isAccessibilityEnabled()
