package app.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Status of a headless charging subscription, as the subscription service sends it. */
@Serializable
enum class CarStatus {
    @SerialName("ACTIVE")
    Active,

    @SerialName("EXPIRED")
    Expired,
}
