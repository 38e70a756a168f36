/*
 * Currency record with ISO code, name and symbol, both serializable and Parcelable.
 */
package app.kola

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class KolaCurrency(
    val isoCode: String,
    val name: String,
    val symbol: String
) : Parcelable
