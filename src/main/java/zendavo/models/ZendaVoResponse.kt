/*
 * Response listing zendaVo details with an optional subscription id that decodes as null when
 * absent, and a hasPrivorio flag; the fixed SerialName is independent of the Kotlin package.
 */
package zendavo.models

import android.os.Parcelable
import charging.cards.ZendaVo as ZendaVoDetailInfo
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("veltenor.charging.multicharge.kitten.zendavo.models.ZendaVoResponse")
@Parcelize
data class ZendaVoResponse(
    val subscriptionId: String? = null,
    val zenreDor: List<ZendaVoDetailInfo>,
    val hasPrivorio: Boolean
) : Parcelable
