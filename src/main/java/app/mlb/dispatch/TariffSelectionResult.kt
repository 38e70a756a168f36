/*
 * A Parcelable result holding the chosen DocumentItem, legal texts, tax flag, shipping countries,
 * legal country and optional payment option.
 */
package app.mlb.dispatch

import android.os.Parcel
import android.os.Parcelable
import app.addressform.Country
import app.subscription.DocumentItem
import app.subscription.PaymentOption

data class TariffSelectionResult(
    val tariff: DocumentItem,
    val legalTexts: List<Any?>,
    val requiresTaxNumber: Boolean,
    val availableShippingCountries: List<Any?>,
    val userLegalCountry: Country,
    val storedPaymentOption: PaymentOption?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        tariff.writeToParcel(dest, flags)
        // Each list is written as its size followed by its elements, and each element is cast to
        // Parcelable?, so every element must be a Parcelable or null.
        dest.writeInt(legalTexts.size);       legalTexts.forEach { dest.writeParcelable(it as Parcelable?, flags) }
        // The Boolean is written as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if (requiresTaxNumber) 1 else 0)
        dest.writeInt(availableShippingCountries.size)
        availableShippingCountries.forEach { dest.writeParcelable(it as Parcelable?, flags) }
        dest.writeParcelable(userLegalCountry, flags)
        dest.writeParcelable(storedPaymentOption, flags)
    }
    companion object {
        /**
         * The kind-0 creator reads these fields back in this same order.
         */
        @JvmField val CREATOR = TariffParcelCreator(0)
    }
}
