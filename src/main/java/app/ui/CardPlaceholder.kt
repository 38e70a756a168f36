package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import app.theme2.cardBackground

/**
 * What stands in a card's place while it has nothing to show: an empty box of the test-drive
 * card's size (full width, 360 dp high) in the theme's card fill.
 */
@Composable
fun CardPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .height(360.dp)
            .background(LocalSemanticColors.current.cardBackground)
            .testTag("card_placeholder"),
    )
}
