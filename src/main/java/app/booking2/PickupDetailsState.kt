package app.booking2

import app.measure.Distance
import app.state5.ErrorInfo
import app.state5.Listener
import app.ui10.formatDateTimeDefault
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime

data class PickupDetailsState(
    val error: ErrorInfo?,
    val pickupDateTime: OffsetDateTime?,
    val altPickupDateTime: OffsetDateTime?,
    val courtesyCar: Boolean,
    val additionalInfo: String,
    val serviceOperations: List<ServiceOperationItem>,
    val isLoading: Boolean,
    val vehicleMileage: Distance?,
    val closedDays: List<DayOfWeek>,
) : Listener {
    /**
     * Computed once at construction; copy() recomputes it from the new pickupDateTime.
     */
    val pickupDateTimeFormatted: String? = pickupDateTime?.formatDateTimeDefault()

    val altPickupDateTimeFormatted: String? = altPickupDateTime?.formatDateTimeDefault()

    /**
     * Needs both a primary pickup time and at least one selected operation; the alternative time
     * and mileage are not checked.
     */
    val isPickupRequired: Boolean = pickupDateTime != null && serviceOperations.any { it.isSelected }
}
