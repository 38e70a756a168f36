package app.textfield

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.parking3.ChargingPowerSection
import app.theme2.LocalDimensions

/*
 * The filter controls of the charging filter screen (app.ui.compose3.ChargingFilterScreenKt) under the names it
 * imports, over the design system's chips, switch row, checkbox and list slots.
 */

/** A list row's size ([app.listitem.ListItemSize]). */
typealias ListItemSize = app.listitem.ListItemSize

/** A row's leading icon: a drawable by its resource id ([ResourceLabel]). */
fun ListIcon(iconRes: Int): LabelSource = ResourceLabel(iconRes)

/** A row's trailing checkbox in [state]; a tap calls [onClick] ([CheckableItem]). */
fun CheckboxTrailing(state: CheckboxState, onClick: () -> Unit): Item =
    CheckableItem(state == CheckboxState.Checked, onClick)

/** A text label with a switch ([Switch]). */
@Composable
fun SwitchRow(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) = Switch(text, checked, onClick, onCheckedChange, modifier, enabled)

/** A horizontally scrolling row of chips, [spacing] apart, inset by the screen padding. */
@Composable
fun ChipRow(spacing: Dp, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
            .padding(horizontal = LocalDimensions.current.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        content = content,
    )
}

/** A charging speed chip: its label, selected while the speed is chosen ([TextChip]). */
@Composable
fun PowerChip(chip: ChargingPowerSection.Chip, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextChip(text = stringResource(chip.labelRes), modifier = modifier, onClick = onClick, selected = chip.isSelected)
}

/**
 * A two-thumb slider over [valueRange] in [steps] inner steps, reporting each move through [onValueChange]; under it
 * the start thumb's label ([startLabel] of the range's start) and the end thumb's ([endLabel] of its end).
 * [showTicks] draws the step marks; [onValueChangeFinished] is called when a drag ends.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppRangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier?,
    valueRange: ClosedFloatingPointRange<Float>,
    showTicks: Boolean,
    steps: Int,
    startLabel: (Float) -> String,
    endLabel: (Float) -> String,
    onValueChangeFinished: (() -> Unit)?,
) {
    Column(modifier ?: Modifier) {
        RangeSlider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            steps = steps,
            colors = if (showTicks) SliderDefaults.colors()
            else SliderDefaults.colors(activeTickColor = Color.Transparent, inactiveTickColor = Color.Transparent),
            onValueChangeFinished = onValueChangeFinished,
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(startLabel(value.start))
            Text(endLabel(value.endInclusive))
        }
    }
}
