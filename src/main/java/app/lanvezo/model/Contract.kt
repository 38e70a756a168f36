/*
 * Holds one charging contract and the wire names of its two enums. Each enum constant is written
 * and read under the upper-case name in its @SerialName, not under its Kotlin name. The
 * companion's serializer array is read by position in ContractSerializer.
 */
package app.lanvezo.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Contract(
    val emaid: String,
    val serviceProviderName: String,
    val contractStatus: ContractStatus,
    val popUpToShow: PopUpToShow,
    val subtitle: String? = null,
) {
    /** Whether the charging contract can be used. */
    @Serializable
    enum class ContractStatus {
        @SerialName("ACTIVE") Active,
        @SerialName("NOT_ACTIVE") NotActive,
        @SerialName("ERROR") Error,
        @SerialName("UPDATE_REQUIRED") UpdateRequired,
    }

    /** Which pop-up the contract's overview shows. */
    @Serializable
    enum class PopUpToShow {
        @SerialName("DONT_SHOW_POPUP") DoNotShowPopUp,
        @SerialName("SHOW_DEFAULT_POPUP") ShowDefaultPopUp,
        @SerialName("SHOW_VEHICLE_POPUP") ShowVehiclePopUp,
    }

    /**
     * The positions in fieldSerializers match the descriptor's element indices 0 to 4. Only
     * indices 2 and 3 are non-null, and ContractSerializer reads both with !!. Moving an entry
     * makes that read fail at run time.
     */
    companion object {
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, ContractStatus.serializer(), PopUpToShow.serializer(), null
        )
    }
}
