/*
 * Describes a remaining time as display text and a localized label, plus two display flags and an
 * optional description. It is parceled in constructor order, with each flag written as the int 1
 * or 0, and serialized by RemainingTimeSerializer.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import creators.IndexedParcelableCreator
import kotlinx.serialization.Serializable

@Serializable(with = RemainingTimeSerializer::class)
data class RemainingTime(

	val text: String,

	val localizedLabel: String,

	val expiresSoon: Boolean,

	val isHighlighted: Boolean,

	val description: String?
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RemainingTime> = IndexedParcelableCreator(26)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(text)
			writeString(localizedLabel)
			writeInt(if (expiresSoon) 1 else 0)
			writeInt(if (isHighlighted) 1 else 0)
			writeString(description)
		}
	}
}
