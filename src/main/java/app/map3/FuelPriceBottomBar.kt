package app.map3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.screens2.PrimaryButton
import app.theme2.LocalSpacing
import app.theme2.horizontalPadding
import app.trip.stats.StatusType
import app.viewmodel6.State

/**
 * The fuel price screen's bottom bar (app.ui9 FuelPriceScreenKt calls it under this name): the add button for a new
 * price of the selected fuel type; nothing while no fuel type is selected or the data is unavailable.
 */
@Composable
fun ScreenContentLambda(state: State, onAddNewFuelPrice: (StatusType) -> Unit) {
    val fuelType = state.selectedFuelType ?: return
    if (state.dataUnavailable) return
    val spacing = LocalSpacing.current
    PrimaryButton(
        text = stringResource(R.string.fuel_price_add),
        onClick = { onAddNewFuelPrice(fuelType) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.horizontalPadding, vertical = spacing.medium)
            .testTag("fuel_price_add"),
    )
}
