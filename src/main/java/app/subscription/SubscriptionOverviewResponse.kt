/*
 * Pairs an active subscription with an upgrade-or-follow-up flag and an optional follow-up
 * subscription; it serializes through SubscriptionOverviewResponseSerializer and writes itself to
 * an Android Parcel.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator
import kotlinx.serialization.Serializable

@Serializable(with = SubscriptionOverviewResponseSerializer::class)
data class SubscriptionOverviewResponse(
    val activeSubscription: ActiveSubscription,
    val isUpgradeOrFollowUpAvailable: Boolean,
    val followUpSubscription: FollowUpSubscription? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the active subscription, the flag as 1 or 0, then a 1 or 0 presence marker before the
     * follow-up; whatever reads the Parcel must consume values in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        activeSubscription.writeToParcel(parcel, flags)
        parcel.writeInt(if (isUpgradeOrFollowUpAvailable) 1 else 0)
        // The marker lets a reader know whether a follow-up subscription follows, since a null
        // object cannot be written directly.
        if (followUpSubscription != null) {
            parcel.writeInt(1)
            followUpSubscription.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SubscriptionOverviewResponse?> = ParcelableCreator(28)
    }
}
