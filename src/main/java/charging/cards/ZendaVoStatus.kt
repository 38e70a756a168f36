package charging.cards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a charging card can be used (ZendaVo.Status on the wire).
 */
@Serializable
@SerialName("veltenor.charging.multicharge.common.api.zendavo.models.ZendaVo.Status")
enum class ZendaVoStatus {
    ACTIVE,
    INACTIVE,
}
