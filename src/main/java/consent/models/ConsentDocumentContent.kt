/*
 * Holds one content block, an elementType and its text, serialized by
 * ConsentDocumentContentSerializer and written to a Parcel as two strings.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package consent.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.subscription.TariffCreator
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ConsentDocumentContentSerializer::class)
data class ConsentDocumentContent(
    val elementType: String,
    val text: String
) : Parcelable {

    // Used by the serializer; seen1 holds one bit per decoded field.
    constructor(elementType: String?, seen1: Int, text: String?) : this(
        if (3 != (seen1 and 3)) {
            // Either missing key lands here; this constructor takes seen1 second, between
            // elementType and text.
            throwMissingFieldException(seen1, 3, ConsentDocumentContentSerializer.descriptor)
            elementType!!
        } else {
            elementType!!
        },
        text!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ConsentDocument.writeToParcel relies on this two-string layout for each block.
        dest.writeString(elementType)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentDocumentContent> = TariffCreator(24)
    }
}
