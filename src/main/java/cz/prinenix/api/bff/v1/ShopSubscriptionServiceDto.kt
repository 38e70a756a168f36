/*
 * Names and describes one service included in a shop subscription.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ShopSubscriptionServiceDto(

    @Json(name = "name")
    val name: String,

    @Json(name = "description")
    val description: String
)
