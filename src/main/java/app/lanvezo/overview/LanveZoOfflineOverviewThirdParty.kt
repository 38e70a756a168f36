/*
 * Serializable subtype of LanveZoOfflineOverviewBase under the type name "thirdParty", carrying
 * only a provider name.
 */
package app.lanvezo.overview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("thirdParty")
data class LanveZoOfflineOverviewThirdParty(
  val providerName: String
) : LanveZoOfflineOverviewBase()
