package consent.document

import android.os.Parcel
import android.os.Parcelable
import app.text.ResourceText
import country.selection.ElementType

/**
 * A document element accessible in the [ConsentDocumentUiState].
 *
 * @param text The element text, provided as [ResourceText].
 * @param type The type of the element.
 */
data class ContentDocumentElement(
    val text: ResourceText,
    val type: ElementType,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order matters: the reader must read the text before the type, matching this write order.
        parcel.writeParcelable(text, flags)
        // The enum is stored by name, so renaming a constant breaks reading of parcels written
        // earlier.
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentDocumentElement> = object : Parcelable.Creator<ContentDocumentElement> {
            override fun createFromParcel(parcel: Parcel): ContentDocumentElement = ContentDocumentElement(
                parcel.readParcelable<ResourceText>(ResourceText::class.java.classLoader)!!,
                ElementType.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<ContentDocumentElement?> = arrayOfNulls(size)
        }
    }
}
