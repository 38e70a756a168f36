/*
 * Serializable subtype of LanveZoOfflineOverviewBase under the type name "list", carrying an
 * OverviewPopupType and a pcid string.
 */
package app.lanvezo.overview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("list")
data class LanveZoOfflineOverviewList(
  val audiState: OverviewPopupType,
  val pcid: String
) : LanveZoOfflineOverviewBase()
