/*
 * Holds the pickup details form: the chosen and alternative pickup times, courtesy car, notes,
 * selectable service operations, loading flag, mileage and closed weekdays. The formatted times
 * and the pickup-required flag are computed once per instance.
 */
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
     * Bits run 1 for error through 256 for closedDays, so mask 64 keeps isLoading and replaces the
     * rest. A null additionalInfo, serviceOperations or closedDays with its bit clear fails the
     * cast.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: PickupDetailsState, error: ErrorInfo?, pickupDateTime: OffsetDateTime?, altPickupDateTime: OffsetDateTime?, courtesyCar: Boolean, additionalInfo: String?, serviceOperations: List<ServiceOperationItem>?, isLoading: Boolean, vehicleMileage: Distance?, closedDays: List<DayOfWeek>?, mask: Int): PickupDetailsState = state.copy(
            error = if ((mask and 1) != 0) state.error else error,
            pickupDateTime = if ((mask and 2) != 0) state.pickupDateTime else pickupDateTime,
            altPickupDateTime = if ((mask and 4) != 0) state.altPickupDateTime else altPickupDateTime,
            courtesyCar = if ((mask and 8) != 0) state.courtesyCar else courtesyCar,
            additionalInfo = if ((mask and 16) != 0) state.additionalInfo else additionalInfo as String,
            serviceOperations = if ((mask and 32) != 0) state.serviceOperations else serviceOperations as List<ServiceOperationItem>,
            isLoading = if ((mask and 64) != 0) state.isLoading else isLoading,
            vehicleMileage = if ((mask and 128) != 0) state.vehicleMileage else vehicleMileage,
            closedDays = if ((mask and 256) != 0) state.closedDays else closedDays as List<DayOfWeek>,
        )
    }

    /**
     * This is a property initializer rather than a getter, so every copy recomputes it. A null
     * time gives a null string.
     */
    val pickupDateTimeFormatted: String? = pickupDateTime?.formatDateTimeDefault()

    val altPickupDateTimeFormatted: String? = altPickupDateTime?.formatDateTimeDefault()

    /**
     * Both conditions must hold. For example, a pickup time set with an empty or all-unselected
     * list gives false.
     */
    val isPickupRequired: Boolean = pickupDateTime != null && serviceOperations.any { it.isSelected }
}
