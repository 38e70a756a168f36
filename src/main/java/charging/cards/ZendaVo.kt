/*
 * Serializable and parcelable model of a card with its number, status, asset and label; the two
 * charging flags are nullable and default to null when omitted.
 */
package charging.cards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("veltenor.charging.multicharge.common.api.zendavo.models.ZendaVo")
@Parcelize
data class ZendaVo(
    public val id: String,
    public val number: String,
    public val status: ZendaVoStatus,
    public val assetId: String,
    public val isHomeCharging: Boolean? = null,
    public val isPublicCharging: Boolean? = null,
    public val label: String,
) : Parcelable
