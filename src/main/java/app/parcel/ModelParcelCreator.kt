package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.subscription.ActiveSubscription
import app.subscription.Condition
import app.subscription.DocumentItem
import app.subscription.RemainingTime

/**
 * Parcel creator of the subscription models; [kind] picks the class: 21 ActiveSubscription,
 * 22 Condition. Each reads the fields in the order its class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ModelParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        21 -> ActiveSubscription(
            DocumentItem.CREATOR.createFromParcel(parcel),
            RemainingTime.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString()!!,
            // A nullable Boolean comes as a presence flag, then the value
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )
        22 -> Condition(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        21 -> arrayOfNulls<ActiveSubscription>(size)
        22 -> arrayOfNulls<Condition>(size)
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as Array<T?>
}
