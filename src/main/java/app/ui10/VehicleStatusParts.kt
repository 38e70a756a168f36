package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.unknownStatusItem
import app.vehicle.VehicleInfoState
import app.vehicle.status.VehicleIconState
import evraNex.EvraNexParkingPriceDetails
import money.Money

/** A vehicle status row's rating (its icon state), which colours it. */
val VehicleInfoState.status: VehicleIconState get() = vehicleIconState

/** A vehicle status row's state text (a string resource). */
val VehicleInfoState.label: Int get() = text

/** A vehicle status row of a part the car may not report (the windows): an unreported part shows as unknown. */
@Composable
fun VehicleStatusItem(
    state: VehicleInfoState?,
    icon: Int,
    title: Int,
    modifier: Modifier = Modifier,
    showBottomDivider: Boolean = true,
) = VehicleStatusItem(state ?: unknownStatusItem(), icon, title, modifier, showBottomDivider)

/** A fee's amount without VAT (the price table's row). */
val EvraNexParkingPriceDetails.amount: Money get() = feeNoVat

/** A fee's total with VAT (the price table's summary beside its VAT). */
val EvraNexParkingPriceDetails.total: Money get() = feeIncludingVat
