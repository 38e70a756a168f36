/*
 * Returns, without composing it, a lambda that lays out one chip per item in a Row with small
 * spacing, and each chip reports its list index through onClick. With fillWidth set, the Row spans
 * the width and every chip takes an equal weight share; otherwise chips keep their natural size.
 */
package app.battery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ValueOptionChip
import app.theme2.LocalDimensions

fun ColumnRowContent(
    fillWidth: Boolean,
    items: ArrayList<Int>,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
    enabled: Boolean
): @Composable () -> Unit = {
    Row(
        modifier = if (fillWidth) Modifier.fillMaxWidth() else Modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small)
    ) {
        // A selectedIndex outside the list's range marks no chip as selected.
        for ((index, item) in items.withIndex()) {
            val isSelected = index == selectedIndex
            // Selection is only shown while enabled
            val adjustedHover = isSelected && enabled
            val weightModifier = if (fillWidth) Modifier.weight(1f) else Modifier
            ValueOptionChip(
                value = item,
                modifier = weightModifier,
                onClick = { onClick(index) },
                selected = adjustedHover,
                enabled = enabled
            )
        }
    }
}
