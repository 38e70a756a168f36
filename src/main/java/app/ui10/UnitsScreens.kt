/*
 * Provides exact long and int arithmetic helpers and a field range check, and renders the units
 * settings row with its picker. UnitsScreen binds a PairingViewModel, converts its state with
 * toPreferencesState and passes it to UnitsContent along with the view model's picker callbacks.
 * Under accessibility, UnitsScreen draws UnitsPreview instead. UnitsContent shows the picker while
 * showPicker is set, followed by the row and a divider.
 */
@file:JvmName("UnitsScreens")
package app.ui10

import app.theme2.LocalDimensions
import app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.scan.PreferencesState
import app.scan.PairingViewModel
import app.scan.toPreferencesState
import app.screens2.SettingsItem
import androidx.compose.ui.res.stringResource
import app.screens2.WelviViaList
import app.ui9.TextComposables.ContentSurface
import app.ui9.SettingsDivider
import app.ui9.TextComposables.isAccessibilityEnabled
import app.ui9.tagModifier
import app.time.DateTimeField
import org.joda.time.IllegalFieldValueException
import org.koin.androidx.compose.koinViewModel

fun addExact(x: Long, y: Long): Long {
    val r = x + y
    // Overflow is possible only when both operands share a sign and the result's sign differs. For
    // Long.MAX_VALUE + 1, r wraps to Long.MIN_VALUE, so x xor r is negative while x xor y is not,
    // and the call throws.
    if ((x xor r) < 0 && (x xor y) >= 0) {
        throw ArithmeticException("The calculation caused an overflow: $x + $y")
    }
    return r
}

fun toIntExact(value: Long): Int {
    // Both bounds are inclusive: 2147483647 passes, and 2147483648 throws.
    if (value >= Int.MIN_VALUE && value <= Int.MAX_VALUE) {
        return value.toInt()
    }
    throw ArithmeticException("Value cannot fit in an int: $value")
}

/**
 * Both bounds are inclusive. A value of 0 with min 1 throws IllegalFieldValueException carrying
 * the field's type, the value and the range.
 */
fun checkRange(field: DateTimeField, value: Int, min: Int, max: Int) {
    if (value < min || value > max) {
        throw IllegalFieldValueException(field.type, value, min, max)
    }
}

@Composable
fun UnitsScreen(modifier: Modifier) {
    if (isAccessibilityEnabled()) {
        UnitsPreview()
        return
    }
    val viewModel: PairingViewModel = koinViewModel()
    viewModel.Bind()
    val state by viewModel.readState.collectAsState()
    UnitsContent(
        state = state.toPreferencesState(),
        onShowPicker = viewModel::onShowPicker,
        onPickUnits = viewModel::onPickUnits,
        onDismissPicker = viewModel::onDismissPicker,
        modifier = modifier,
    )
}

@Composable
fun UnitsContent(
    state: PreferencesState,
    onShowPicker: () -> Unit,
    onPickUnits: (Int) -> Unit,
    onDismissPicker: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The picker is emitted before the row and receives the "units" tag. A pick is reported as an
    // Int through onPickUnits, and dismissal goes through onDismissPicker.
    if (state.showPicker) {
        PreferencePicker(state.title, state.preferences, onPickUnits, onDismissPicker, "units")
    }
    // The row shows the selected value with the set-point icon and opens the picker through
    // onShowPicker.
    WelviViaList.SettingsItem(
        title = stringResource(id = R.string.settings_title_units),
        modifier = modifier.tagModifier(R.string.settings_title_units),
        trailingValue = TextItem(label = state.selectedValue, drawableRes = R.drawable.icon_set_point),
        onClick = onShowPicker,
        contentPadding = LocalDimensions.current.margin,
        itemTag = "settings_general_item_units",
    )
    SettingsDivider(modifier = Modifier.padding(horizontal = LocalDimensions.current.margin))
}

@Composable
fun UnitsPreview() {
    ContentSurface {
        // The preview state has no preferences and an empty title, and every callback does
        // nothing.
        UnitsContent(
            state = PreferencesState(showPicker = false, preferences = emptyList(), title = ""),
            onShowPicker = {},
            onPickUnits = {},
            onDismissPicker = {},
            modifier = Modifier,
        )
    }
}
