/*
 * Moshi-mapped report listing warning lights with their defects, optionally stamped with an
 * OffsetDateTime capture time and mileage in kilometres.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class WarningLightsReportDto(
    @Json(name = "warningLights")
    val warningLights: kotlin.collections.List<WarningLightDto>,
        // When the warning lights report was captured
        @Json(name = "capturedAt")
    val capturedAt: java.time.OffsetDateTime? = null,
        @Json(name = "mileageInKm")
    val mileageInKm: kotlin.Int? = null
) {

}
