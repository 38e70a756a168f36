@file:JvmName("BookingExtraLabels")
package app.booking.model

import androidx.annotation.StringRes
import app.R

/** The display name of a bookable extra (the booking summary's and the pickup form's operations). */
@StringRes
fun BookingExtra.labelRes(): Int = when (this) {
    BookingExtra.VehicleTest -> R.string.service_operation_vehicle_check
    BookingExtra.Battery -> R.string.service_operation_battery
    BookingExtra.TireChange -> R.string.service_operation_tyre_change
    BookingExtra.Other -> R.string.service_operation_other
}
