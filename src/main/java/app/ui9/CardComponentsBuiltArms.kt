@file:JvmName("CardComponents")
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.StyledText
import app.textfield.ListItemSurface
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.ui2.TextContent

// The cards of CardComponents.kt that callers build (ComposeLambda's arms). CardComponents.kt is left out of the
// build: beside them it carries two Compose-internal layouts (DecoratedRows, StatefulContent over the runtime's
// internal state under made-up names) that no file calls.

@Composable
fun ActionCard(
    modifier: Modifier,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The surface owns the click handling and the selection border; the inner column draws the title and content.
    ListItemSurface(modifier = modifier, onClick = onClick, selected = selected) {
        Column(
            modifier = Modifier.padding(LocalDimensions.current.medium),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
        ) {
            StyledText(text = title, style = LocalTypography.current.titleMedium)
            content()
        }
    }
}

@Composable
fun ActionCardWithBody(
    title: String,
    body: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is passed on to the card, so sizing or padding given here applies to it.
    ActionCard(modifier, title, selected, onClick, TextContent(body, 0))
}
