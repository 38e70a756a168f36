package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.consent3.LegalText
import app.subscription.ActivationRequestType
import app.subscription.ActiveSubscription
import app.subscription.FollowUpSubscription
import app.subscription.SubscriptionOverviewResponse
import app.subscription.SubscriptionUpgradeOrFollowUpCompleteRequest

/**
 * Parcel creator of the subscription responses and requests; [kind] picks the class:
 * 28 SubscriptionOverviewResponse, 29 SubscriptionUpgradeOrFollowUpCompleteRequest. Each reads the
 * fields in the order its class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        28 -> SubscriptionOverviewResponse(
            ActiveSubscription.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            // The follow-up comes after a presence flag
            if (parcel.readInt() == 0) null else FollowUpSubscription.CREATOR.createFromParcel(parcel),
        )
        29 -> SubscriptionUpgradeOrFollowUpCompleteRequest(
            parcel.readString()!!,
            List(parcel.readInt()) { LegalText.CREATOR.createFromParcel(parcel) },
            ActivationRequestType.valueOf(parcel.readString()!!),
            parcel.readString(),
        )
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        28 -> arrayOfNulls<SubscriptionOverviewResponse>(size)
        29 -> arrayOfNulls<SubscriptionUpgradeOrFollowUpCompleteRequest>(size)
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as Array<T?>
}
