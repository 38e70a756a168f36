/*
 * Moshi payload that carries a vehicle's wake-up progress as text.
 */
package cz.beldavik.prinenix.library.asyncevent.data

import com.squareup.moshi.Json

internal data class VehicleConnectionStatusEventDataDto(
    @Json(name = "wakeupProgress") val wakeupProgress: String,
) : AsyncEventDataDto
