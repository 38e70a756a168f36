package app.kola.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A wallbox's optional description as the backend sends it: a title and its text, either may be missing. */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.wallboxes.models.ChargingStation.Description")
@Parcelize
data class ChargingStationDescription(
    val title: String? = null,
    val text: String? = null,
) : Parcelable
