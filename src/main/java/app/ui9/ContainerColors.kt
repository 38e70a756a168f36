package app.ui9

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a clickable container (app.ui10's ThemedContainer): [primary] is the background
 * while enabled and [secondary] while disabled; [tertiary] and [quaternary] are the content colours
 * of the same two states.
 */
@Immutable
data class ContainerColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val quaternary: Color,
)
