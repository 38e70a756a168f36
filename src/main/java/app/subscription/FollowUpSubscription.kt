/*
 * Carries a follow-up subscription's formatted start time, its tariff document, and an optional
 * customer-care phone and email. These values travel both through parcels and through
 * FollowUpSubscriptionSerializer. writeToParcel emits the fields in constructor order, writing the
 * tariff inline through its own writeToParcel.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import creators.IndexedParcelableCreator
import kotlinx.serialization.Serializable

@Serializable(with = FollowUpSubscriptionSerializer::class)
data class FollowUpSubscription(

	val formattedStartDateTime: String,

	val tariff: DocumentItem,

	val customerCarePhone: String?,

	val customerCareEmail: String?
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FollowUpSubscription> = IndexedParcelableCreator(24)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(formattedStartDateTime)
			tariff.writeToParcel(this, flags)
			writeString(customerCarePhone)
			writeString(customerCareEmail)
		}
	}
}
