/*
 * Moshi-mapped model for one loyalty points transaction; when timestamp is missing from the JSON
 * it stays null.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class TransactionDto (

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "type")
    val type: kotlin.String,

    @Json(name = "name")
    val name: kotlin.String,

    @Json(name = "pointsAmount")
    val pointsAmount: kotlin.Int,

    @Json(name = "timestamp")
    val timestamp: OffsetDateTime? = null

)
