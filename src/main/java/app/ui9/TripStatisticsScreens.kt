/*
 * Builds the Compose screen where the user picks a date and enters a cost value, then submits a
 * fuel price built from that state. TripStatisticsScreen gets CheckoutViewModel from Koin,
 * collects its readState and hands the state and the view model's method references to
 * TripStatisticsContent, which holds no state of its own. Each tap, edit or dismissal goes back
 * through those callbacks to the view model, and a new readState value recomposes the tree.
 * TripStatisticsItem and CostValueInput emit loose children into the caller's Column instead of
 * wrapping them in their own layout.
 */
package app.ui9

import app.theme2.LocalTypography
import app.theme2.LocalSpacing
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.textfield.AppTextField
import app.lifecycle.ObserveLifecycle
import app.ui10.ShowError
import app.ui10.formatMediumDate
import app.viewmodel6.CheckoutViewModel
import app.viewmodel6.FuelCostState
import app.viewmodel6.onUpdateFuelPrice
import app.trip.stats.FuelPrice
import app.screens2.LoadingOverlay
import java.time.LocalDate
import org.koin.androidx.compose.koinViewModel

/**
 * A full-width row whose whole area, vertical padding included, is the tap target, because
 * clickable comes before padding in the modifier chain. The label's weight(1f) takes all space
 * left between the two icons, which pushes the trailing icon to the right edge.
 */
@Composable
internal fun FuelPriceCard(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231432),
            contentDescription = "",
            tint = LocalSemanticColors.current.background,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(2131888284),
            color = LocalSemanticColors.current.background,
            style = LocalTypography.current.bodyMedium,
            modifier = Modifier.weight(1f)
        )
        Icon(
            painter = painterResource(2131231464),
            contentDescription = "",
            tint = LocalSemanticColors.current.background,
        )
    }
}

/**
 * Emits its texts, spacers and field straight into the caller's layout, so they stack vertically
 * only because TripStatisticsContent places them inside a Column.
 */
@Composable
fun TripStatisticsItem(state: FuelCostState, onClick: () -> Unit) {
    Text(
        text = state.dateTitle,
        style = LocalTypography.current.titleMedium,
    )
    Spacer(modifier = Modifier.height(LocalSpacing.current.small))
    Text(
        text = state.dateDescription,
        style = LocalTypography.current.bodySmall,
    )
    Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
    Box {
        // With no date selected, dateText stays null and orEmpty makes the field show an empty
        // string.
        val dateText = state.selectedDate?.let {
            formatMediumDate(it)
        }
        val label = stringResource(2131886526)
        // The field can't be edited or clicked itself: readOnly is set, its own clickable is
        // disabled and onValueChange ignores input, so the overlaying Box is the only thing that
        // reacts to taps.
        AppTextField(
            value = dateText.orEmpty(),
            label = label,
            onValueChange = {},
            modifier = Modifier.clickable(enabled = false, onClick = {}),
            readOnly = true,
            singleLine = true,
            trailingIcon = 2131231464,
        )
        // Covers the read-only field so that taps on it reach onClick
        Box(
            modifier = Modifier
                .matchParentSize()
                .buttonTag(2131886526)
                .clickable(onClick = onClick)
        )
    }
}

/**
 * Takes no view model, so the same state and callbacks can be passed in from anywhere, with no
 * Koin lookup.
 */
@Composable
fun TripStatisticsContent(
    state: FuelCostState,
    onGoBack: () -> Unit,
    onUpdateFuelPrice: (FuelPrice) -> Unit,
    onSelectedDateChanged: (LocalDate) -> Unit,
    onCostValueChanged: (String) -> Unit,
    onShowDatePicker: () -> Unit,
    onDismissDatePicker: () -> Unit,
    onErrorDismiss: () -> Unit,
) {
    // An error replaces the whole screen: ShowError is emitted and the early return skips the
    // overlay, picker and scaffold in this composition until the error is dismissed and state
    // changes.
    state.error?.let {
        ShowError(it) { onErrorDismiss() }
        return
    }

    // The overlay is emitted alongside the rest, not instead of it, so the scaffold is still
    // composed while loading.
    if (state.isLoading) {
        LoadingOverlay()
    }
    // A picker date passes validation only if it is absent from state.restrictedDates, checked
    // against the state captured in this composition.
    if (state.showDatePicker) {
        ShowDatePickerDialog(
            onDateSelected = onSelectedDateChanged,
            onDismiss = onDismissDatePicker,
            initialDate = state.selectedDate,
            validationState = ValidationState(
                valid = { date ->
                    date !in state.restrictedDates
                }),
        )
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onGoBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {
            Button(
                onClick = { state.buildFuelPrice()?.let(onUpdateFuelPrice) },
                modifier = Modifier.fillMaxWidth(),
            ) {}
        },
        backgroundColor = LocalSemanticColors.current.surface,
    ) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            TripStatisticsItem(
                state = state,
                onClick = onShowDatePicker,
            )
            CostValueInput(
                state = state,
                onCostValueChanged = onCostValueChanged,
            )
        }
    }

}

@Composable
fun TripStatisticsScreen() {
    val checkoutViewModel = koinViewModel<CheckoutViewModel>()
    checkoutViewModel.ObserveLifecycle()
    // Reading value from collectAsState recomposes this function each time readState emits.
    val readState = checkoutViewModel.readState.collectAsState().value

    TripStatisticsContent(
        state = readState,
        onGoBack = checkoutViewModel::onGoBack,
        onUpdateFuelPrice = checkoutViewModel::onUpdateFuelPrice,
        onSelectedDateChanged = checkoutViewModel::onSelectedDateChanged,
        onCostValueChanged = checkoutViewModel::onCostValueChanged,
        onShowDatePicker = checkoutViewModel::onShowDatePicker,
        onDismissDatePicker = checkoutViewModel::onDismissDatePicker,
        onErrorDismiss = checkoutViewModel::onErrorDismiss,
    )
}

@Composable
fun CostValueInput(state: FuelCostState, onCostValueChanged: (String) -> Unit) {
    // Uses the same title, description, spacing and field order as TripStatisticsItem, so the two
    // sections line up inside the Column.
    Text(
        text = stringResource(2131886535),
        style = LocalTypography.current.titleMedium,
    )
    Spacer(modifier = Modifier.height(LocalSpacing.current.small))
    Text(
        text = state.costDescription,
        style = LocalTypography.current.bodySmall,
    )
    Spacer(modifier = Modifier.height(LocalSpacing.current.medium))
    val label = stringResource(2131886527)
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    val invalidCostText = stringResource(2131886525)
    // The error message is passed only while isCostInvalid is true; otherwise null is passed.
    val errorMessage = if (!state.isCostInvalid) null else invalidCostText
    // The decimal keyboard only changes which keys are offered: every edit still reaches
    // onCostValueChanged as a raw string, and the view model sets isCostInvalid.
    AppTextField(
        value = state.costValue,
        label = label,
        onValueChange = onCostValueChanged,
        modifier = Modifier.inputTag(2131886527),
        singleLine = true,
        errorMessage = errorMessage,
        maxLength = 8,
        keyboardOptions = keyboardOptions,
    )
}

/**
 * The switch reports whatever value it flips to, while the text button always sends false, so the
 * button can only turn the event off.
 */
@Composable
fun ToggleEventSection(checked: Boolean, event: (Boolean) -> Unit) {
    ContentWithActions(
        {
            Switch(checked = checked, onCheckedChange = event)
        },
        {
            TextButton(onClick = { event(false) }) {}
        },
    )
}

/**
 * Stores the owner in the view's keyed tag, replacing any earlier value under that key; a reader
 * has to call getTag with the same id to get it back.
 */
fun View.setOnBackPressedDispatcherOwnerTag(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(2131362516, onBackPressedDispatcherOwner)
}
