package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.LocalSemanticColors

/**
 * A value and its unit on one baseline, the value in the larger type ("12.5" "kWh"); both in the outline colour of a
 * dimmed row. No unit shows the value alone.
 */
@Composable
fun ValueWithUnitText(value: String, unit: String, modifier: Modifier = Modifier) =
    ValueWithUnit(value, unit, LocalSemanticColors.current.outline, modifier)
