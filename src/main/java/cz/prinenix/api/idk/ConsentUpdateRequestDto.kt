/*
 * Body for ConsentControllerApi.update, carrying only the new boolean decision.
 */
package cz.prinenix.api.idk

import com.squareup.moshi.Json

data class ConsentUpdateRequestDto(
    @Json(name = "decision") val decision: Boolean
)
