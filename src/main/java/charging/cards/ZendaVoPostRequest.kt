/*
 * Request body carrying a card number; @Required makes decoding fail if shouldPairWithSubscription
 * is absent, despite its false default.
 */
package charging.cards

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("veltenor.charging.multicharge.common.api.zendavo.models.ZendaVoPostRequest")
data class ZendaVoPostRequest(
    public val zendaVoNumber: String,
    @Required
    public val shouldPairWithSubscription: Boolean = false,
)
