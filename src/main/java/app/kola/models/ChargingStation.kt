package app.kola.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults, including privorioAppHyperlink, must be present when decoding.
 * isButtonLoading is mutable, yet it still takes part in equals, hashCode and the parcel.
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.wallboxes.models.ChargingStation")
@Parcelize
data class ChargingStation(
    val imageIds: List<String>,
    val status: ChargingStatus,
    val localizedStatus: String,
    val description: ChargingStationDescription? = null,
    val name: String,
    val id: String,
    val sessionID: String? = null,
    val amountCharged: String? = null,
    val formattedStartDateTime: String? = null,
    val chargingTime: String? = null,
    val formattedAuthentication: String? = null,
    val formattedAddress: String? = null,
    val authenticationOn: Boolean? = null,
    val privorioAppHyperlink: PrivorioAppHyperlink,

    // Loading state of the station's button; optional in JSON, false when absent
    var isButtonLoading: Boolean = false
) : Parcelable
