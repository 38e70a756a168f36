/*
 * Rebuilds charging-history items from a parcel, picking the item type by the kind number given to
 * the constructor. Only kind 28 is handled; both methods throw IllegalArgumentException for any
 * other kind. The casts to T hold only when the creator is built with the T that matches its kind.
 */
package parcelables

import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.Instant
import welvivia.models.ChargingRecordItem

/**
 * The parcel creator of the charging history's items, chosen by [kind]: 28 a charging record,
 * read in the order [ChargingRecordItem.writeToParcel] writes it.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * The cast to T is unchecked, so a wrong T fails later, where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Reads must keep writeToParcel's order. createdAt comes from a long of epoch
        // milliseconds. Every string but latitude and longitude is asserted non-null, so a null
        // one throws NullPointerException.
        28 -> ChargingRecordItem(
            id = parcel.readString()!!,
            address = parcel.readString()!!,
            chargingStationName = parcel.readString()!!,
            formattedStartDateTime = parcel.readString()!!,
            formattedEnergy = parcel.readString()!!,
            formattedTotalPrice = parcel.readString()!!,
            createdAt = Instant.fromEpochMilliseconds(parcel.readLong()),
            chargingStartTime = parcel.readString()!!,
            chargingEndTime = parcel.readString()!!,
            totalChargingTime = parcel.readString()!!,
            chargingPowerType = parcel.readString()!!,
            evseId = parcel.readString()!!,
            latitude = parcel.readString(),
            longitude = parcel.readString(),
            discount = parcel.readString()!!,
            contractName = parcel.readString()!!,
        )
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        // The array starts all null, and its runtime type is ChargingRecordItem[].
        28 -> arrayOfNulls<ChargingRecordItem>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as Array<T?>
}
