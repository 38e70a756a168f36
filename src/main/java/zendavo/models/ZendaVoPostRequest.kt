/*
 * Serializable request body with a zendaVo number and a flag for pairing it with the subscription.
 */
package zendavo.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("veltenor.charging.multicharge.kitten.zendavo.models.ZendaVoPostRequest")
data class ZendaVoPostRequest(val zendaVoNumber: String, val shouldPairWithSubscription: Boolean)
