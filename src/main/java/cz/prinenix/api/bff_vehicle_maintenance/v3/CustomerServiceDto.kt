/*
 * Splits a customer's bookings into active and historical lists of CustomerServiceBookingDto.
 * Either list defaults to null rather than empty.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3

import com.squareup.moshi.Json


data class CustomerServiceDto (

    @Json(name = "activeBookings")
    val activeBookings: kotlin.collections.List<CustomerServiceBookingDto>? = null,

    @Json(name = "bookingHistory")
    val bookingHistory: kotlin.collections.List<CustomerServiceBookingDto>? = null

)
