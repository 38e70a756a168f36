/*
 * Holds the overview response: which call to action leads out, which screen opens, the list of
 * contracts and an optional promoted contract.
 */
package app.lanvezo.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class LanveZoOverviewGetResponse(
    val linkOutCta: LinkOutCta,
    val screenToShow: ScreenToShow,
    val contracts: List<Contract>,
    val promotedContract: Contract? = null,
) {
    /** The call to action that leads out of the overview. */
    @Serializable
    enum class LinkOutCta {
        @SerialName("NONE") None,
        @SerialName("SHOW_SUBSCRIBE_CTA") Subscribe,
        @SerialName("SHOW_UPGRADE_CTA") Upgrade,
    }

    /** Which screen of the plug-and-charge flow opens. */
    @Serializable
    enum class ScreenToShow {
        @SerialName("SHOW_OVERVIEW_SCREEN") ShowOverviewScreen,
        @SerialName("SHOW_INSTALLATION_SCREEN") ShowInstallationScreen,
        @SerialName("SHOW_UNINSTALLATION_SCREEN") ShowUninstallationScreen,
    }

    /**
     * This array is indexed by element position. Index 2 handles the list, passing each item
     * through ContractSerializer. Index 3 is null because the response serializer uses
     * ContractSerializer.nullable directly.
     */
    companion object {
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            LinkOutCta.serializer(), ScreenToShow.serializer(), ListSerializer(ContractSerializer), null
        )
    }
}
