/*
 * Lays out a centred full-screen message: a title, a body text and one action button stacked in a
 * column. The theme's single padding dimension sets the spacing and inset. The caller supplies
 * every text and the click handler; the composable keeps no state of its own.
 */
package app.ui9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import theme.LocalColors
import theme.LocalDimensions
import theme.LocalTypography

/** A full-screen message: its [title] over its [message], and one button ([buttonText]) that calls [onButtonClick]. */
@Composable
fun MessageScreen(
    title: String,
    message: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This one value is both the outer inset and the gap between the three children, so changing
    // the theme dimension moves both together.
    val padding = LocalDimensions.current.padding
    Column(
        modifier.fillMaxSize().padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(padding, Alignment.CenterVertically),
    ) {
        Text(title, style = LocalTypography.current.titleLarge, textAlign = TextAlign.Center)
        Text(message, color = LocalColors.current.onSurface, textAlign = TextAlign.Center)
        Button(onClick = onButtonClick) { Text(buttonText) }
    }
}
