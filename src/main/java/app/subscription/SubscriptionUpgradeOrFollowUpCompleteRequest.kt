/*
 * Request model naming a tariff, a list of legal texts, an activation action and an optional vin
 * that defaults to null; it serializes through
 * SubscriptionUpgradeOrFollowUpCompleteRequestSerializer and writes itself to an Android Parcel.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.consent3.LegalText
import app.consent3.LegalTextSerializer
import app.parcel.ParcelableCreator
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SubscriptionUpgradeOrFollowUpCompleteRequestSerializer::class)
data class SubscriptionUpgradeOrFollowUpCompleteRequest(
    val tariffId: String,
    val documents: List<LegalText>,
    val action: ActivationRequestType,
    val vin: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes tariffId, the document count followed by each document, the action's enum name, then
     * vin, which writeString accepts as null; whatever reads the Parcel must follow this order and
     * use the count to know how many documents follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tariffId)
        parcel.writeInt(documents.size)
        documents.iterator().forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(action.name)
        parcel.writeString(vin)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SubscriptionUpgradeOrFollowUpCompleteRequest?> = ParcelableCreator(29)

        /**
         * The serializer reads slots 1 and 2 with !!, so they must stay non-null; slots 0 and 3
         * are null because the serializer builds String serializers itself.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(LegalTextSerializer), ActivationRequestType.Companion.serializer(), null)
    }
}
