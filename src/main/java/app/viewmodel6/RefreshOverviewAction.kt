/*
 * Rebuilds CheckoutViewModel's state from the latest fuel type and the latest restricted-date
 * entry, then starts the follow-up loads. Without a fuel type it only reads viewModel.preferences
 * once and returns, leaving the state as it was. Otherwise it derives the date, a display cost in
 * the current units, and a title and description string for the fuel type. It writes them all in
 * one setState, and only then runs the two lambdas that take the same fuel type.
 */
package app.viewmodel6

import app.R
import app.flow15.AccountSupplier
import app.flow15.ConfigSupplier
import app.trip.stats.StatusType
import app.ui9.convertFuelVolume
import app.ui9.roundForDisplay
import java.time.LocalDate

class RefreshOverviewAction(
    private val loadOverviewUseCase: ConfigSupplier,
    private val loadItemUseCase: AccountSupplier,
    private val viewModel: CheckoutViewModel,
) {
    /**
     * Takes an extra Continuation argument that it ignores, and delegates to the primary
     * constructor.
     */
    constructor(
        loadOverviewUseCase: ConfigSupplier,
        loadItemUseCase: AccountSupplier,
        viewModel: CheckoutViewModel,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(loadOverviewUseCase, loadItemUseCase, viewModel)


    suspend operator fun invoke() {
        val fuelType = loadOverviewUseCase.latestValue() ?: run {
            viewModel.preferences.latestValue()
            return
        }
        val restrictedDate = loadItemUseCase.latestValue()
        val units = viewModel.locator.getUnitOrDefault()
        val state = viewModel.state
        // Falls back to today's date when there is no restricted-date entry.
        val date = restrictedDate?.date ?: LocalDate.now()
        // The price is converted using the entry's own fuel type and the current units, then
        // rounded; no entry and a null rounding result both give an empty string.
        val cost = restrictedDate?.let {
            val decimal = it.pricePerUnit.convertFuelVolume(
                fuelType = it.fuelType,
                unitsType = units,
            ).roundForDisplay()
            decimal?.toString()
        }.orEmpty()
        // The when has no else branch, so its cases cover every StatusType; the description below
        // uses the same split.
        val title = when (fuelType) {
            StatusType.Fuel -> {
                viewModel.formatter.getString(
                    R.string.trip_panel_date_diesel,
                )
            }
            StatusType.Cng -> {
                viewModel.formatter.getString(
                    R.string.trip_panel_date_petrol,
                )
            }
            StatusType.Electricity -> {
                viewModel.formatter.getString(
                    R.string.trip_panel_date_energy,
                )
            }
        }
        val description = when (fuelType) {
            StatusType.Fuel -> {
                viewModel.formatter.getString(
                    R.string.trip_panel_date_diesel_description,
                )
            }
            StatusType.Cng -> {
                viewModel.formatter.getString(
                    R.string.trip_panel_date_petrol_description,
                )
            }
            StatusType.Electricity -> {
                viewModel.formatter.getString(
                    R.string.trip_panel_date_energy_description,
                )
            }
        }
        viewModel.setState(
            state.copy(
                unitsType = units,
                selectedDate = date,
                costValue = cost,
                fuelType = fuelType,
                fuelPrice = restrictedDate,
                dateTitle = title,
                dateDescription = description,
            )
        )
        viewModel.runAction(
            action = LoadRestrictedDatesLambda(
                viewModel = viewModel,
                fuelType = fuelType,
            )
        )
        viewModel.runAction(
            action = CollectFuelPricesLambda(
                viewModel = viewModel,
                fuelType = fuelType,
            )
        )

    }

}
