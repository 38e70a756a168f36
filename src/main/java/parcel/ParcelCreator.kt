/*
 * This creator rebuilds one of the app's text objects from a Parcel, choosing the type by the kind
 * fixed when the creator was built, and it makes arrays of that type. Reads must follow the exact
 * order that the matching writeToParcel used, because a Parcel has no field names.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import app.text.CombinedText
import app.text.HtmlPluralText
import app.text.HtmlStringText
import app.text.PluralText
import app.text.SimpleText
import app.text.StringText

/**
 * The Parcelable creator of the app's text types; [kind] names the type (13 combined, 14 HTML
 * plural, 15 HTML string, 16 plural, 17 simple, 18 string), and each is read back in the order its
 * writeToParcel wrote it.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    /**
     * The result is cast to T without a check, so a creator whose T differs from its kind fails
     * only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        13 -> {
            // The count is written before the items, and it decides how many nested parcelables
            // are read.
            val count = parcel.readInt()
            // A null item makes !! throw, so every written item must be present.
            val items = List(count) { parcel.readParcelable<Parcelable>(ParcelCreator::class.java.classLoader)!! }
            // Kotlin evaluates arguments left to right, so the three strings and the flag are read
            // in constructor order. Any nonzero int reads as true.
            CombinedText(items, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }
        14 -> HtmlPluralText(parcel.readInt(), parcel.readInt(), parcel.createStringArrayList(), parcel.readInt() != 0)
        15 -> HtmlStringText(parcel.readInt(), parcel.createStringArrayList(), parcel.readInt() != 0)
        16 -> PluralText(parcel.readInt(), parcel.readInt(), parcel.createStringArrayList(), parcel.readInt() != 0)
        // !! makes a null string fail here.
        17 -> SimpleText(parcel.readString()!!, parcel.readInt() != 0)
        else -> StringText(parcel.readInt(), parcel.createStringArrayList(), parcel.readInt() != 0)
    } as T

    /**
     * Arrays are typed by kind, so an array from kind 17, for example, is a SimpleText array.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        13 -> arrayOfNulls<CombinedText>(size)
        14 -> arrayOfNulls<HtmlPluralText>(size)
        15 -> arrayOfNulls<HtmlStringText>(size)
        16 -> arrayOfNulls<PluralText>(size)
        17 -> arrayOfNulls<SimpleText>(size)
        else -> arrayOfNulls<StringText>(size)
    } as Array<T?>
}
