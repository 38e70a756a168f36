/*
 * Draws an empty column whose only effect is bottom space: the scaffold's bottom inset plus the
 * theme's mediumLarge spacing.
 */
package app.ui.padded

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.LocalDimensions

@Composable
fun PaddedContent(paddingValues: PaddingValues) {
    // Read from the composition local, so the spacing follows whatever dimensions the surrounding
    // theme provides.
    val spacing = LocalDimensions.current
    Column(
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding() + spacing.mediumLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Intentionally empty; the column only reserves the bottom space.
    }
}
