/*
 * Holds a legal text's id, URL and language; it is serializable through LegalTextSerializer and
 * can be passed in an Android Parcel by writing the three strings in order.
 */
package app.consent3

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import kotlinx.serialization.Serializable

@Serializable(with = LegalTextSerializer::class)
data class LegalText(
    val textId: String,
    val url: String,
    val language: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textId)
        dest.writeString(url)
        dest.writeString(language)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalText> = ParcelCreator(20)
    }
}
