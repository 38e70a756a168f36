/*
 * Rebuilds one of four subscription value classes from a parcel, choosing the class by the kind
 * number given to the constructor, and makes arrays of that class. The result is cast to T without
 * a check, so a caller must pair each kind with the matching T. A wrong pairing fails later, at
 * the point where the value is used.
 */
package creators

import android.os.Parcel
import android.os.Parcelable
import app.subscription.Condition
import app.subscription.ConditionsSection
import app.subscription.DocumentItem
import app.subscription.FollowUpSubscription
import app.subscription.Quantity
import app.subscription.RemainingTime

/**
 * Parcel creator of the subscription's parts; [kind] picks the class: 23 ConditionsSection,
 * 24 FollowUpSubscription, 25 Quantity, 26 RemainingTime. Each reads the fields in the order its
 * class's writeToParcel writes them; booleans are ints, lists come count first.
 */
@Suppress("UNCHECKED_CAST")
class IndexedParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        23 -> {
            // The parcel starts with the condition count and then that many conditions, each read
            // by Condition's own creator. A count of 2 reads two conditions.
            val conditions = ArrayList(List(parcel.readInt()) { Condition.CREATOR.createFromParcel(parcel) })
            val disclaimer = parcel.readString()
            val showInTariffConfirmation = parcel.readInt() != 0
            // The parcel order is conditions, disclaimer, flag, string, but the constructor order
            // differs: the string read here comes last and is passed second.
            ConditionsSection(disclaimer, parcel.readString(), conditions, showInTariffConfirmation)
        }
        // Arguments are read left to right: a required string, a nested DocumentItem, then two
        // nullable strings.
        24 -> FollowUpSubscription(
            parcel.readString()!!,
            DocumentItem.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
        )
        25 -> Quantity(parcel.readString()!!, parcel.readString()!!)
        // The !! turns a null in a required string into a NullPointerException.
        26 -> RemainingTime(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
        )
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as T

    /**
     * Each array is built with the concrete class, so its element type at runtime matches the
     * kind.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        23 -> arrayOfNulls<ConditionsSection>(size)
        24 -> arrayOfNulls<FollowUpSubscription>(size)
        25 -> arrayOfNulls<Quantity>(size)
        26 -> arrayOfNulls<RemainingTime>(size)
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as Array<T?>
}
