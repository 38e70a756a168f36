package app.ui9

import androidx.compose.ui.Modifier

/**
 * Tags the element with the entry name of [resId] and reports each press on it as a button click
 * under that name (padModifier's tag; tagModifier(resId, tag) reports a call to action instead).
 */
fun Modifier.tagModifier(resId: Int): Modifier = padModifier(resId)
