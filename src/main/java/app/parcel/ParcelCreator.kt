package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.consent3.LegalText

/**
 * Parcel creator of the legal texts; [kind] 20 is LegalText, read in its writeToParcel's order.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        20 -> LegalText(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        20 -> arrayOfNulls<LegalText>(size)
        else -> throw IllegalArgumentException("no parcel class $kind")
    } as Array<T?>
}
