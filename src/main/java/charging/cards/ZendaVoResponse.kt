/*
 * Parcelable and serializable response holding an optional subscription id, a list of ZendaVo
 * items and a flag.
 */
package charging.cards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ZendaVoResponse(
    val subscriptionId: String? = null,
    val zenreDor: List<ZendaVo>,
    val hasPrivorio: Boolean
) : Parcelable
