/*
 * Holds one consent document: a headline, a message, a secondary action, a version id and its
 * content blocks. ConsentDocumentSerializer decodes it through the seen1 constructor, which
 * demands all five fields. writeToParcel flattens it for Parcel transport and delegates each block
 * to ConsentDocumentContent.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package consent.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.subscription.TariffCreator
import consent.ConsentSecondaryAction
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ConsentDocumentSerializer::class)
data class ConsentDocument(
    val displayHeadline: String,
    val displayMessage: String,
    val secondaryAction: ConsentSecondaryAction,
    val versionDetailsId: String,
    val content: List<ConsentDocumentContent>
) : Parcelable {

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(
        seen1: Int,
        displayHeadline: String?,
        displayMessage: String?,
        secondaryAction: ConsentSecondaryAction?,
        versionDetailsId: String?,
        content: List<ConsentDocumentContent>?
    ) : this(
        if (31 != (seen1 and 31)) {
            // Bits 1, 2, 4, 8 and 16 mark the five fields; all present gives 31, while a missing
            // versionDetailsId gives 23 and lands here.
            throwMissingFieldException(seen1, 31, ConsentDocumentSerializer.descriptor)
            displayHeadline!!
        } else {
            displayHeadline!!
        },
        displayMessage!!,
        secondaryAction!!,
        versionDetailsId!!,
        content!!
    )

    override fun describeContents(): Int = 0

    /**
     * Parcel values are read back by position, so this order is the layout: headline, message,
     * secondaryAction's name, versionDetailsId, then the content count and each block's own
     * fields; two blocks add the int 2 and four strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayHeadline)
        dest.writeString(displayMessage)
        dest.writeString(secondaryAction.name)
        dest.writeString(versionDetailsId)
        dest.writeInt(content.size)
        content.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentDocument> = TariffCreator(23)

        /**
         * Slots match the descriptor's element indices; only elements 2 and 4 carry a serializer.
         */
        @JvmField
        val serializers: Array<KSerializer<Any?>?> =
            arrayOf(
                null,
                null,
                ConsentSecondaryAction.serializer() as KSerializer<Any?>,
                null,
                ListSerializer(ConsentDocumentContentSerializer) as KSerializer<Any?>
            )
    }
}
