package app.ui9

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.loadingPlaceholder
import app.screens2.StyledText
import app.theme2.LocalAppColors
import app.theme2.divider

/*
 * The dashboard cards' state tiles under the names the battery charging card calls them by, with a
 * loading flag that lays the loading placeholder over the tile: the card that leads to the
 * feature's setup (ButtonRenderer's link tile), the notice tile and the alert tile.
 */

@Composable
fun SetupStateCard(title: String, modifier: Modifier = Modifier, isLoading: Boolean = false, onClick: () -> Unit) {
    ButtonRenderer.LinkTile(title, modifier.loadingPlaceholder(isLoading), onClick = onClick)
}

@Composable
fun InfoStateCard(title: String, modifier: Modifier = Modifier, isLoading: Boolean = false, onClick: () -> Unit) {
    ButtonRenderer.NoticeTile(title, modifier.loadingPlaceholder(isLoading), onClick = onClick)
}

@Composable
fun ErrorStateCard(title: String, modifier: Modifier = Modifier, isLoading: Boolean = false, onClick: () -> Unit) {
    ButtonRenderer.AlertTile(title, modifier.loadingPlaceholder(isLoading), onClick = onClick)
}

/**
 * The card surface of the previews: [content] inside [padding], with a divider-coloured border of
 * [width] (none when 0).
 */
@Composable
fun AppSurfaceCard(modifier: Modifier = Modifier, padding: Dp, width: Dp, content: @Composable () -> Unit) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        border = if (width > 0.dp) BorderStroke(width, LocalAppColors.current.divider) else null,
    ) {
        Box(Modifier.padding(padding)) { content() }
    }
}

/** A rounded line across the full width, as tall as the modifier makes it (a progress track). */
@Composable
fun TimelineCanvas(modifier: Modifier = Modifier) {
    val color = LocalAppColors.current.divider
    Canvas(modifier.fillMaxWidth()) {
        val y = size.height / 2f
        drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth = size.height, cap = StrokeCap.Round)
    }
}

/**
 * The action card in the argument order of the battery charging card: title, content, a subtitle
 * shown under the content when not empty, the selection, two flags the card does not read
 * (assumption: their meaning is not known from the one caller), modifier and click.
 */
@Composable
fun ActionCard(
    title: String,
    content: @Composable () -> Unit,
    subtitle: String,
    selected: Boolean,
    compact: Boolean,
    highlighted: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    ActionCard(modifier, title, selected, onClick) {
        Column {
            content()
            if (subtitle.isNotEmpty()) StyledText(text = subtitle)
        }
    }
}
