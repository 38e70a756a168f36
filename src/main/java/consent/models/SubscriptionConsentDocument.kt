/*
 * Models a consent document as two string identifiers plus a list of content blocks. It can be
 * used as an Android Parcelable and through SubscriptionConsentDocumentSerializer, which takes its
 * list serializer from CHILD_SERIALIZERS index 2.
 */
package consent.models

import app.subscription.TariffCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SubscriptionConsentDocumentSerializer::class)
data class SubscriptionConsentDocument(
    val textId: String,
    val versionDetailsId: String,
    val content: List<ConsentDocumentContent>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textId)
        dest.writeString(versionDetailsId)
        // Writing the count before the elements lets a reader know how many content entries
        // follow.
        dest.writeInt(content.size)
        for (element in content) {
            element.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TariffCreator<SubscriptionConsentDocument>(25)

        @JvmField
        val CHILD_SERIALIZERS: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(ConsentDocumentContentSerializer))
    }
}
