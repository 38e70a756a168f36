package app.ui9

import androidx.compose.ui.Modifier

/** The static form of [Modifier.padModifier]: [modifier] padded by the dimension resource [pad]. */
fun padModifier(modifier: Modifier, pad: Int): Modifier = modifier.padModifier(pad)
