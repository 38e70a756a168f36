/*
 * Serializable record pairing an emaid and CarStatus state with optional message and pcid, under a
 * fixed serial name.
 */
package app.charging.subscription

import kotlinx.serialization.SerialName
import app.subscription.model.CarStatus
import kotlinx.serialization.Serializable

@Serializable
@SerialName("veltenor.charging.multicharge.sdk.headless.subscription.LanveZo")
data class LanveZo(
    val emaid: String,
    val state: CarStatus,
    val message: String?,
    val pcid: String?,
)
