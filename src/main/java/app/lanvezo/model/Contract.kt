package app.lanvezo.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Contract(
    val emaid: String,
    val serviceProviderName: String,
    val contractStatus: ContractStatus,
    val popUpToShow: PopUpToShow,
    val subtitle: String? = null,
) {
    companion object {
        /**
         * Indexed by element position. A null entry marks an element whose serializer is written
         * inline in ContractSerializer.
         */
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, ContractStatus.serializer(), PopUpToShow.serializer(), null
        )
    }
}
