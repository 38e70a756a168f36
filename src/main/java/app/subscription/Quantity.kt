/*
 * Pairs a value string with a unit string. Both are parceled in constructor order, value first,
 * and serialized by QuantitySerializer.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import creators.IndexedParcelableCreator
import kotlinx.serialization.Serializable

@Serializable(with = QuantitySerializer::class)
data class Quantity(

	val value: String,

	val unit: String
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Quantity> = IndexedParcelableCreator(25)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(value)
			writeString(unit)
		}
	}
}
