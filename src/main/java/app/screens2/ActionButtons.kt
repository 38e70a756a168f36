/*
 * Builds labelled selection rows: a tri-state checkbox row and a radio-style row, both laid out by
 * WeightedLabelRow. WeightedLabelRow puts the control before a weighted text label and makes the
 * whole row clickable. Each Material widget gets a null onClick, and a toggleable or selectable
 * modifier with no indication attaches the click instead, so the row and the control call the same
 * onClick without a ripple. Two helpers that do no layout follow: a one-decimal float formatter
 * and a filter over ChargingItem entries driven by a form's field kinds.
 */
package app.screens2

import androidx.compose.foundation.clickable
import app.theme2.body
import app.theme2.textPrimary
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.testdrive.ChargingItem
import app.testdrive.FieldKind
import app.testdrive.FormDefinition
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypographyDefaults
import app.ui.action.ActionButtonState
import kotlin.math.max
import kotlin.math.pow
import app.theme2.accent
import app.theme2.disabled
import app.theme2.onAccent
import app.theme2.rowMinHeight
import app.theme2.border

/**
 * Uses the tri-state checkbox as leading content; the caller's modifier goes only on the row,
 * while the checkbox gets the same onClick and enabled flag.
 */
@Composable
fun ActionButton(
    state: ActionButtonState,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = LocalSemanticColors.current.textPrimary,
) {
    WeightedLabelRow(
        onClick = onClick,
        text = text,
        enabled = enabled,
        color = color,
        modifier = modifier,
        leadingContent = {
            ActionButtonsRow(
                state = state,
                onClick = onClick,
                enabled = enabled,
                modifier = Modifier,
            )
        },
    )
}

/**
 * Same row as ActionButton, but the leading control is a radio button that is selected when
 * checked is true.
 */
@Composable
@JvmName("ToggleActionButton")
fun ToggleActionButton(
    checked: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = LocalSemanticColors.current.textPrimary,
) {
    WeightedLabelRow(
        onClick = onClick,
        text = text,
        enabled = enabled,
        color = color,
        modifier = modifier,
        leadingContent = {
            OutlinedActionCard(
                checked = checked,
                onClick = onClick,
                enabled = enabled,
                modifier = Modifier,
            )
        },
    )
}

/**
 * state.toggleableState drives both the drawn box and the semantics reported by
 * triStateToggleable, so the two cannot disagree.
 */
@Composable
fun ActionButtonsRow(
    state: ActionButtonState,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val semanticColors = LocalSemanticColors.current
    // All three disabled variants map to the same disabled color, so a disabled control looks the
    // same whether it is checked, unchecked or indeterminate.
    val colors = CheckboxDefaults.colors(
        checkedColor = semanticColors.accent,
        uncheckedColor = semanticColors.border,
        checkmarkColor = semanticColors.onAccent,
        disabledCheckedColor = semanticColors.disabled,
        disabledUncheckedColor = semanticColors.disabled,
        disabledIndeterminateColor = semanticColors.disabled,
    )

    TriStateCheckbox(
        state = state.toggleableState,
        onClick = null,
        modifier = modifier.triStateToggleable(
            state = state.toggleableState,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick,
        ),
        enabled = enabled,
        colors = colors,
    )
}

@Composable
fun OutlinedActionCard(
    checked: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val semanticColors = LocalSemanticColors.current

    RadioButton(
        selected = checked,
        onClick = null,
        modifier = modifier.selectable(
            selected = checked,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick,
        ),
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = semanticColors.accent,
            unselectedColor = semanticColors.border,
            disabledSelectedColor = semanticColors.disabled,
            disabledUnselectedColor = semanticColors.disabled,
        ),
    )
}

@Composable
@JvmName("WeightedLabelRow")
fun WeightedLabelRow(
    onClick: () -> Unit,
    text: String,
    enabled: Boolean,
    color: Color,
    modifier: Modifier,
    leadingContent: @Composable () -> Unit,
) {
    // The row has its own interaction source, separate from the leading control's, and its null
    // indication means clicks anywhere on the row show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val dimensions = LocalDimensions.current

    Row(
        modifier = modifier
            .heightIn(min = dimensions.rowMinHeight)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    ) {
        val density = LocalDensity.current
        val textStyle = LocalTypographyDefaults.current.body
        // Starts at the style's line height and is updated from the measured text
        val textHeight = remember { mutableStateOf(with(density) { textStyle.lineHeight.toDp() }) }
        // Centers the first line of text within the minimum row height
        val verticalPadding = remember(textHeight.value) {
            ((dimensions.rowMinHeight - textHeight.value) / 2).coerceAtLeast(0.dp)
        }

        leadingContent()

        // Disabled rows ignore the caller's color and use the theme's disabled color.
        val textColor = if (enabled) color else LocalSemanticColors.current.disabled

        StyledText(
            text = text,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(vertical = verticalPadding),
            color = textColor,
            style = textStyle,
            onTextLayout = remember(density) {
                { result: TextLayoutResult ->
                    textHeight.value = with(density) {
                        (result.getLineBottom(0) - result.getLineTop(0)).toDp()
                    }
                }
            },
        )
    }
}

/**
 * Rounds to one decimal place, because decimals is always 1: it scales by 10, truncates, and adds
 * one when the remainder is at least 0.5. For example, 2.46 scales to 24.6, truncates to 24,
 * rounds up to 25 and returns "2.5".
 */
fun roundToString(value: Float): String {
    val decimals = max(1, 0)
    val shift = 10f.pow(decimals)
    val scaled = value * shift
    val truncated = scaled.toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / shift
    return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
}

/**
 * Returns every ChargingItem when the form has a RequestedDate or a RequestedTime field; either
 * one alone is enough.
 */
internal fun FormDefinition.selectionsForRequest(): List<ChargingItem> {
    val hasDate = fields.any { it.fieldType == FieldKind.RequestedDate }
    if (hasDate) return ChargingItem.entries
    val hasTime = fields.any { it.fieldType == FieldKind.RequestedTime }
    if (hasTime) return ChargingItem.entries
    // Without a requested date or time field, the combined selection is not offered
    return ChargingItem.entries.toList() - ChargingItem.DateAndTimeSelection
}
