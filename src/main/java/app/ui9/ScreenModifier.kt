package app.ui9

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * The modifier of a screen's root layout: the root takes the whole screen. Its one caller
 * (ViewModelKt's SlotContent) scrolls the content vertically after it.
 */
fun Modifier.screenModifier(): Modifier = this.fillMaxSize()
