package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The list-item card under the name the screens call it by: [ListItemSurface] (the card surface of
 * ThemedContainer), clickable when an onClick is given and outlined in the primary colour when
 * selected.
 */
object ListItemComponents {
    @Composable
    fun ListItemSurface(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        selected: Boolean = false,
        content: @Composable () -> Unit,
    ) = app.textfield.ListItemSurface(modifier, onClick, selected, content)

    /** A card that runs [onClick] when tapped. */
    @Composable
    fun ClickableItem(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable () -> Unit) =
        app.textfield.ListItemSurface(modifier, onClick, false, content)

    /** A card without a click of its own (the modifier may carry one). */
    @Composable
    operator fun invoke(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
        app.textfield.ListItemSurface(modifier, null, false, content)
}
