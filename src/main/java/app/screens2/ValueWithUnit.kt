package app.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * A value and its unit on one baseline, the value in the larger type ("12.5" "kWh"), in the colour of
 * the screen's headline ([ValueWithUnitText] is the dimmed form). No unit shows the value alone.
 */
@Composable
fun ValueWithUnit(value: String, unit: String, modifier: Modifier = Modifier) =
    ValueWithUnit(value, unit, LocalSemanticColors.current.tertiary, modifier)

/** A value and its unit on one baseline, the value in the larger type, both in [color]; no unit shows the value alone. */
@Composable
internal fun ValueWithUnit(value: String, unit: String, color: Color, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
        StyledText(text = value, style = LocalTypography.current.titleMedium, color = color)
        if (unit.isNotEmpty()) {
            Spacer(Modifier.width(4.dp))
            StyledText(text = unit, style = LocalTypography.current.bodySmall, color = color)
        }
    }
}
