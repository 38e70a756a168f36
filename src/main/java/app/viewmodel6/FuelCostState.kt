package app.viewmodel6

import app.measure.UnitsType
import app.state5.ErrorInfo
import app.state5.Listener
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType
import java.time.LocalDate

data class FuelCostState(
    val error: ErrorInfo?,
    val isFatalError: Boolean,
    val isLoading: Boolean,
    val unitsType: UnitsType,
    val selectedDate: LocalDate?,
    val costValue: String,
    val fuelType: StatusType?,
    val restrictedDates: List<LocalDate>,
    val fuelPrice: FuelPrice?,
    val showDatePicker: Boolean,
    val currencyCode: String?,
    val dateTitle: String,
    val dateDescription: String,
    val priceDescription: String,
    val isResponseErrorCostFormat: Boolean,
) : Listener {
    val hasFuelPrice get() = fuelPrice != null

    /**
     * Up to four whole digits and at most three decimals, with either dot or comma; blank input is
     * not flagged here, and a network rejection forces the flag on.
     */
    val isCostFormatInvalid = costValue.isNotBlank()
            && !costValue.matches(Regex("^\\d{1,4}(?:[.,]\\d{0,3})?$"))
            || isResponseErrorCostFormat

    /** The text under the cost field's title: the price description. */
    val costDescription: String get() = priceDescription

    /** The cost field shows its error while the typed cost is flagged. */
    val isCostInvalid: Boolean get() = isCostFormatInvalid

    val isSaveEnabled get() = !isLoading && buildFuelPrice() != null && !isCostFormatInvalid

    fun buildFuelPrice(): FuelPrice? {
        // A comma decimal is read as a dot, as the format check accepts either.
        var numeric = costValue.toFloatOrNull()?.toBigDecimal()
            ?: costValue.replace(',', '.').toFloatOrNull()?.toBigDecimal()

        if (fuelType != null && selectedDate != null
            && numeric != null && currencyCode != null) {
            // Keeping the existing id makes the save an edit of that price rather than a new
            // entry.
            val idToUse = fuelPrice?.id

            // We store fuel price per liter always.
            if (fuelType == StatusType.Fuel && unitsType == UnitsType.ImperialUs) {
                // US gallon to liter, for example 3.78541 per gallon becomes 1 per liter.
                numeric = (numeric.toDouble() / 3.78541).toString().toBigDecimal()
            }

            return FuelPrice(
                idToUse,
                numeric,
                currencyCode,
                fuelType,
                selectedDate)
        }

        return null
    }
}
