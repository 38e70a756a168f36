/*
 * JSON model of a card summary; all four fields are nullable and default to null when absent.
 */
package cz.prinenix.api.bff_fueling.v2

import com.squareup.moshi.Json

data class CardSummaryDto (

    @Json(name = "id")
    val id: kotlin.Long? = null,

    @Json(name = "lastDigits")
    val lastDigits: kotlin.Int? = null,

    @Json(name = "type")
    val type: kotlin.String? = null,

    @Json(name = "description")
    val description: kotlin.String? = null

)
