package app.ui9

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** Keeps content clear of the system bars and the display cutout (the onboarding list draws edge to edge). */
fun Modifier.screenInsetsPadding(): Modifier = safeDrawingPadding()
