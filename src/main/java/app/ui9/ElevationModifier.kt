package app.ui9

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** Lifts the element [elevation] dp above what lies under it (a shadow of that elevation). */
fun Modifier.elevated(elevation: Float): Modifier = shadow(elevation.dp)
