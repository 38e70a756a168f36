/*
 * Top-level response listing each subscription under the key subscriptions.
 */
package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

data class ShopSubscriptionsDto(

    @Json(name = "subscriptions")
    val subscriptions: List<ShopSubscriptionDto>
)
