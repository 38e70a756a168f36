@file:JvmName("ParkingFinishedComposables")
// Split rule: the part of ParkingFinishedComposables.kt (left out of the build) that the start needs: SectionDivider,
// which the consent screens (ConsentComposables) draw between their rows.
package app.ui10

import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // The start inset is two paddings plus one margin, which lines the divider up with the row
    // text: row padding, icon width (margin), then the spacing gap.
    Box(
        modifier = modifier
            .padding(
                start = LocalDimensions.current.padding * 2 + LocalDimensions.current.margin,
                end = LocalDimensions.current.padding
            )
            .fillMaxWidth()
            .height(1.dp)
            .background(LocalSemanticColors.current.outline)
    )
}
