/*
 * One Parcelable.Creator serves several classes, picked by kind when the creator is built.
 * createFromParcel and newArray switch on the same codes and throw IllegalArgumentException for
 * any other code. Each read sequence must match its class's writeToParcel exactly, because one
 * field out of order shifts every read after it. Results are cast unchecked to T, so a creator
 * built with a kind that does not match its T fails only where the value is used.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import consent.models.ConsentDocument
import consent.models.ConsentDocumentContent
import consent.ConsentSecondaryAction
import consent.models.SubscriptionConsentDocument

/**
 * Parcel creator of the tariff and consent documents; [kind] picks the class: 0 DocumentItem,
 * 23 ConsentDocument, 24 ConsentDocumentContent, 25 SubscriptionConsentDocument. Each reads the
 * fields in the order its class's writeToParcel writes them; lists come count first.
 */
@Suppress("UNCHECKED_CAST")
class TariffCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Booleans arrive as ints, and any nonzero value means true. Each list is a count followed
        // by that many items, for example 2 and then two Conditions.
        0 -> DocumentItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            Quantity.CREATOR.createFromParcel(parcel),
            ArrayList(List(parcel.readInt()) { Condition.CREATOR.createFromParcel(parcel) }),
            ArrayList(List(parcel.readInt()) { ConditionsSection.CREATOR.createFromParcel(parcel) }),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
        )
        // The secondary action is stored as its enum name, and a name that matches no constant
        // makes valueOf throw.
        23 -> ConsentDocument(
            parcel.readString()!!,
            parcel.readString()!!,
            ConsentSecondaryAction.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            List(parcel.readInt()) { ConsentDocumentContent.CREATOR.createFromParcel(parcel) },
        )
        24 -> ConsentDocumentContent(parcel.readString()!!, parcel.readString()!!)
        25 -> SubscriptionConsentDocument(
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { ConsentDocumentContent.CREATOR.createFromParcel(parcel) },
        )
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<DocumentItem>(size)
        23 -> arrayOfNulls<ConsentDocument>(size)
        24 -> arrayOfNulls<ConsentDocumentContent>(size)
        25 -> arrayOfNulls<SubscriptionConsentDocument>(size)
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as Array<T?>
}
