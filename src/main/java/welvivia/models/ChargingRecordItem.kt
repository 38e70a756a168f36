/*
 * Holds one charging session record as display-ready strings plus a createdAt instant, serialized
 * through ChargingRecordItemSerializer and passed between Android components as a Parcelable.
 * writeToParcel writes all sixteen fields in declaration order, and whatever reads them back
 * through CREATOR has to consume them in that same order.
 */
package welvivia.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import parcelables.ParcelCreator

@Serializable(ChargingRecordItemSerializer::class)
data class ChargingRecordItem(
    @JvmField val id: String,
    val address: String,
    val chargingStationName: String,
    val formattedStartDateTime: String,
    val formattedEnergy: String,
    val formattedTotalPrice: String,
    val createdAt: Instant,
    val chargingStartTime: String,
    val chargingEndTime: String,
    val totalChargingTime: String,
    val chargingPowerType: String,
    val evseId: String,
    val latitude: String? = null,
    val longitude: String? = null,
    val discount: String,
    val contractName: String,
) : WelviViaItem(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(address)
        dest.writeString(chargingStationName)
        dest.writeString(formattedStartDateTime)
        dest.writeString(formattedEnergy)
        dest.writeString(formattedTotalPrice)
        // createdAt goes into the parcel as epoch milliseconds, so any sub-millisecond part of the
        // Instant is not carried across.
        dest.writeLong(createdAt.toEpochMilliseconds())
        dest.writeString(chargingStartTime)
        dest.writeString(chargingEndTime)
        dest.writeString(totalChargingTime)
        dest.writeString(chargingPowerType)
        dest.writeString(evseId)
        // latitude and longitude may be null; writeString accepts null, so no separate presence
        // flag is written for them.
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(discount)
        dest.writeString(contractName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargingRecordItem> =
            ParcelCreator(28)
    }
}
