package app.ui9

import androidx.compose.ui.Modifier

/**
 * The inset modifier of ModifierUtils.kt (its variant 5, [resourceTag]): tags the element with the
 * entry name of the resource [resId], which is also the text the element shows.
 */
fun Modifier.insetModifier(resId: Int): Modifier = resourceTag(resId)
