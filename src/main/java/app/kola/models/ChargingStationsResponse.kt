/*
 * Response holding a list of charging stations; it is serializable and parcelable, so it can pass
 * between Android components.
 */
package app.kola.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ChargingStationsResponse(
    @SerialName("result")
    val items: List<ChargingStation>
) : Parcelable
