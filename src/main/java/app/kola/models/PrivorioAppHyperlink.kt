package app.kola.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * visible is sent alongside link, so a link can exist yet be hidden. Fixed serial name, so
 * renaming or moving this class keeps its encoded name.
 */
@Serializable
@SerialName("veltenor.charging.multicharge.kitten.wallboxes.models.PrivorioAppHyperlink")
@Parcelize
data class PrivorioAppHyperlink(val link: String, val visible: Boolean) : Parcelable
