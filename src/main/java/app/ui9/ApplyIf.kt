package app.ui9

import androidx.compose.ui.Modifier

/** [modifier] with [Modifier.applyIf] of [predicate] (its size kept fixed while [predicate] holds). */
fun applyIf(modifier: Modifier, predicate: Boolean): Modifier = modifier.applyIf(predicate)
