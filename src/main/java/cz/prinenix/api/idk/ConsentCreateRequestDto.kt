/*
 * Body sent to ConsentControllerApi.create, pairing a user and a version-details id with a
 * decision.
 */
package cz.prinenix.api.idk

import com.squareup.moshi.Json

data class ConsentCreateRequestDto(
    @Json(name = "userId") val userId: String,
    @Json(name = "versionDetailsId") val versionDetailsId: String,
    @Json(name = "decision") val decision: Boolean
)
