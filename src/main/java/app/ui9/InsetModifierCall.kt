package app.ui9

import androidx.compose.ui.Modifier

/** [insetModifier] in the form that takes the modifier as its first argument. */
fun insetModifier(modifier: Modifier, resId: Int): Modifier = modifier.resourceTag(resId)
