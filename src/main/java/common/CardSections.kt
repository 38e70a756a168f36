package common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.ui9.shimmer as pulsingPlaceholder
import ui.loadingcontent.LoadingContentState

/** The charging card list's state (loading, error or the cards), as its sections receive it. */
typealias CardDetailsState = LoadingContentState

/** The gap between the cards of a card list. */
val cardListArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp)

/** The element is covered by a pulsing placeholder block (its content is on its way). */
fun Modifier.shimmer(): Modifier = pulsingPlaceholder(true)

/** The sections of a card's details, one under the other with the theme's medium gap. */
@Composable
fun Sections(vararg sections: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium)) {
        sections.forEach { it() }
    }
}

/**
 * A card of the given [shape], [border] and [containerColor] (raised when [elevated]): its [header] on top, then its
 * [content], both padded by the theme's medium spacing.
 */
@Composable
fun HeaderCard(
    header: @Composable () -> Unit,
    shape: Shape,
    border: BorderStroke?,
    containerColor: Color,
    elevated: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        border = border,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = if (elevated) CardDefaults.cardElevation() else CardDefaults.cardElevation(0.dp),
    ) {
        Column(Modifier.padding(LocalDimensions.current.medium)) {
            header()
            content()
        }
    }
}
