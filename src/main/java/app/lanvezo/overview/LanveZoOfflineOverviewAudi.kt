package app.lanvezo.overview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The overview of a contract with the vehicle maker: active, or still pending.
 */
@Serializable
@SerialName("audi")
data class LanveZoOfflineOverviewAudi(
    val status: Status,
) : LanveZoOfflineOverviewBase() {
    // The backend's names (ValueSupplier 2): a pending contract is still loading.
    enum class Status {
        @SerialName("ACTIVE") Active,
        @SerialName("LOADING") Pending,
    }
}
