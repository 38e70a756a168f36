/*
 * Card and layout composables. ActionCard puts a titled, selectable card inside a clickable
 * list-item surface, and ActionCardWithBody fills that card with a plain text body. DecoratedRows
 * hands all measuring and decoration drawing to a measure policy. StatefulContent renders its
 * content within a provided context, together with the latest state.
 */
@file:JvmName("CardComponents")
package app.ui9

import app.ui2.TextContent
import garage.zalvitia.ui.GarageZalviTiaCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import app.ui.compose.DecoratedRowsMeasurePolicy
import app.textfield.ListItemSurface
import app.ui.model.ContentStyle
import app.ui.theme.ProvideContext

@Composable
fun ActionCard(
    modifier: Modifier,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    ListItemSurface(onClick = onClick) {
        GarageZalviTiaCard(modifier, title, selected, content)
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
    ActionCard(Modifier, title, selected, onClick) { TextContent(body) }
}

@Composable
fun <T> DecoratedRows(
    count: Int,
    rows: List<T>,
    drawDecorations: DrawScope.() -> Unit,
    spacing: Dp,
    modifier: Modifier
) {
    // Row count, items, spacing and the draw callback all go to the policy, which decides the
    // placement, so this function supplies only the modifier.
    Layout(modifier, DecoratedRowsMeasurePolicy(count, rows, spacing, drawDecorations))
}

@Composable
fun StatefulContent(
    state: tu.u_2,
    modifier: Modifier,
    style: ContentStyle,
    content: @Composable () -> Unit
) {
    // rememberUpdatedState keeps this read pointing at the newest state across recompositions
    // without restarting anything that captured it.
    val currentState by rememberUpdatedState(state)
    ProvideContext {
        StatefulContentLayout(style, modifier, content, currentState)
    }
}
