/*
 * Carries the countries offered for shipping plus the preselected country, for serialization and
 * parcelling.
 */
package zendavo.models

import android.os.Parcelable
import app.addressform.Country
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ZendaVoOrderInitResponse(
    val availableShippingCountries: List<Country>,
    val preSelectedCountry: String
) : Parcelable
