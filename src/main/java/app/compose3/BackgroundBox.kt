/*
 * Draws a full-size backdrop in the given color, inset by padding, and centers a card inside it.
 * The card sizes to its content, casts a shadow of the given elevation and is filled with
 * backgroundColor in the given shape. Content starts at the card's top-start corner.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun backgroundBox(
    padding: Dp,
    elevation: Dp,
    color: Color,
    backgroundColor: Color,
    shape: RoundedCornerShape,
    content: @Composable () -> Unit,
) {
    // Background comes before padding, so color also fills the padded margin while the card is
    // laid out inside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color)
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        // Shadow precedes background so it is drawn beneath the filled shape; wrapContentSize
        // keeps the card at its content's size instead of filling the outer box.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .shadow(elevation = elevation, shape = shape)
                .background(
                    color = backgroundColor,
                    shape = shape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
