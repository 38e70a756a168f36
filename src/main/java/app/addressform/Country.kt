/*
 * Pairs a display name with an ISO code; it is parcelable and serialized through
 * CountrySerializer.
 */
package app.addressform

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = CountrySerializer::class)
@Parcelize
data class Country(
    val localizedName: String,
    val isoCode: String,
) : Parcelable
