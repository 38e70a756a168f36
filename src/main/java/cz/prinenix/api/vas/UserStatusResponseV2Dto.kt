/*
 * Status response returned by getUserStatusV2. Identification is unchanged, but enrichment and
 * enrollments use the V2 models.
 */
package cz.prinenix.api.vas

import com.squareup.moshi.Json

data class UserStatusResponseV2Dto(
    @Json(name = "profileEnrichment") val profileEnrichment: ProfileEnrichmentV2Dto? = null,
    @Json(name = "userIdentification") val userIdentification: UserIdentificationDto? = null,
    @Json(name = "vehiclesEnrollments") val vehiclesEnrollments: List<VehicleEnrollmentV2Dto>? = null
)
