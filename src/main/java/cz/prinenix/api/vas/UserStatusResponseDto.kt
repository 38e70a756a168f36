/*
 * Status response returned by getUserStatus, combining identification, per-vehicle enrollments and
 * profile enrichment. Each part is null when the server omits it.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json

data class UserStatusResponseDto(
    @Json(name = "userIdentification") val userIdentification: UserIdentificationDto? = null,
    @Json(name = "vehiclesEnrollments") val vehiclesEnrollments: List<VehicleEnrollmentDto>? = null,
    @Json(name = "profileEnrichment") val profileEnrichment: ProfileEnrichmentDto? = null
)
