package app.lanvezo.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class LanveZoOverviewGetResponse(
    val linkOutCta: LinkOutCta,
    val screenToShow: ScreenToShow,
    val contracts: List<Contract>,
    val promotedContract: Contract? = null,
) {
    companion object {
        /**
         * Slot 2 wraps ContractSerializer in a list serializer. Slot 3 is null because the
         * serializer handles the nullable contract inline.
         */
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            LinkOutCta.serializer(), ScreenToShow.serializer(), ListSerializer(ContractSerializer), null
        )
    }
}
