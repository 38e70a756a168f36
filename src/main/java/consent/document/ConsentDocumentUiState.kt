/*
 * Wraps a list of ContentDocumentElement so it can be sent through a Parcel. Writing stores the
 * element count first, then each element in order. Reading takes that count and rebuilds exactly
 * that many elements, so both sides must keep this layout.
 */
package consent.document

import android.os.Parcel
import android.os.Parcelable

data class ConsentDocumentUiState(
    val elements: List<ContentDocumentElement>,
) : Parcelable
{
    override fun describeContents(): Int { // from: Parcelable
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) { // from: Parcelable
        parcel.writeInt(elements.size)
        elements.forEach { element ->
            element.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentDocumentUiState> = object : Parcelable.Creator<ConsentDocumentUiState> {
            // List(n) calls the element creator n times in order, so a count of 3 reads three
            // consecutive elements and a count of 0 gives an empty list.
            override fun createFromParcel(parcel: Parcel): ConsentDocumentUiState =
                ConsentDocumentUiState(List(parcel.readInt()) { ContentDocumentElement.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int): Array<ConsentDocumentUiState?> = arrayOfNulls(size)
        }
    }
}
