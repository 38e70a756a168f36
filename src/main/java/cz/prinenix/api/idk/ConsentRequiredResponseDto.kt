/*
 * Result of ConsentControllerApi.check: whether consent is required and for which version details,
 * plus an optional existing consent and verbose block.
 */
package cz.prinenix.api.idk

import com.squareup.moshi.Json

data class ConsentRequiredResponseDto(
    @Json(name = "consentRequired") val consentRequired: Boolean,
    @Json(name = "versionDetails") val versionDetails: VersionDetailsNoRefsDto,
    @Json(name = "consent") val consent: ConsentNoRefsDto? = null,
    @Json(name = "verbose") val verbose: ConsentRequiredVerboseDto? = null
)
