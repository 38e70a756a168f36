package app.mlb.dispatch

import android.os.Parcel
import android.os.Parcelable
import app.subscription.DocumentItem
import app.subscription.PaymentOption

/**
 * The follow-up tariff that the user chose, with the upgrade's legal texts, the stored payment
 * option and the formatted follow-up start date (carried as [country], as the legal text loader
 * keeps it). Field order in writeToParcel is the parcel format that TariffParcelCreator(1) reads
 * back.
 */
data class FollowUpRequest(
    val tariff: DocumentItem,
    val legalTexts: List<Any?>,
    val storedPaymentOption: PaymentOption?,
    val country: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        tariff.writeToParcel(dest, flags)
        dest.writeInt(legalTexts.size)
        legalTexts.forEach { dest.writeParcelable(it as Parcelable?, flags) }
        dest.writeParcelable(storedPaymentOption, flags)
        dest.writeString(country)
    }

    companion object {
        @JvmField val CREATOR = TariffParcelCreator(1)
    }
}
