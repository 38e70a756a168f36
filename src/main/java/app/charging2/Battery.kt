package app.charging2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Coupon status of the user's charging subscription (CouponsResponse.Status on the wire).
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.coupons.models.CouponsResponse.Status")
enum class Battery {
    @SerialName("NO_COUPONS_USED")
    New,

    @SerialName("ACTIVE")
    Active,

    @SerialName("EXPIRED_SUBSCRIPTION")
    Expired,

    @SerialName("EXPIRED_SUBSCRIPTION_NO_COUPONS_USED")
    Inactive,
}
