package app.ui4

import androidx.compose.runtime.Composable
import app.trip.stats.FuelPrice
import app.ui9.FuelPriceItem
import app.viewmodel6.FuelPriceRow
import app.viewmodel6.State

/**
 * One row of the fuel price list (app.ui9.FuelTypeList draws it inside an AnimatedVisibility under this name): the
 * price of [price] with its date, tapping it hands its [FuelPrice] to [onClick]. [state] is the list's state and
 * [visible] whether the row is still in it (a row that left it stays drawn while it animates out).
 */
@Composable
fun ScreenSlotLambda(state: State, price: FuelPriceRow, onClick: (FuelPrice) -> Unit, visible: Boolean) {
    FuelPriceItem(price, onClick)
}
