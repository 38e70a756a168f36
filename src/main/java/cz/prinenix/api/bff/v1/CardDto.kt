/*
 * Describes a card as Moshi-mapped JSON: id, expiry month and year, last digits and both flags are
 * required, while name, type and description default to null.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * isExpired is its own field, not computed here from expiryMonth and expiryYear.
 */
data class CardDto (

    @Json(name = "isDefault")
    val isDefault: kotlin.Boolean,

    @Json(name = "expiryMonth")
    val expiryMonth: kotlin.Int,

    @Json(name = "expiryYear")
    val expiryYear: kotlin.Int,

    @Json(name = "isExpired")
    val isExpired: kotlin.Boolean,

    @Json(name = "id")
    val id: kotlin.Long,

    @Json(name = "lastDigits")
    val lastDigits: kotlin.Int,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "type")
    val type: kotlin.String? = null,

    @Json(name = "description")
    val description: kotlin.String? = null

)
