/*
 * Rebuilds a TariffSelectionResult for kind 0, and a FollowUpRequest for any other kind, by
 * reading a Parcel in a fixed sequence. Both start with a DocumentItem and a counted list of
 * parcelables. Each list is read as an int count followed by that many readParcelable calls. The
 * reading order must match the order in which the object was written, or each later read picks up
 * the wrong data.
 */
package app.mlb.dispatch

import android.os.Parcel
import android.os.Parcelable
import app.subscription.DocumentItem
import app.addressform.Country

// kind = 0 → TariffSelectionResult, any other kind → FollowUpRequest
class TariffParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> {
            val tariff   = DocumentItem.CREATOR.createFromParcel(parcel)
            val legalTexts = mutableListOf<Any?>().apply {
                // Example: a count of 2 gives two readParcelable calls before the tax flag is
                // read, mirroring TariffSelectionResult.writeToParcel.
                repeat(parcel.readInt()) { add(parcel.readParcelable(TariffSelectionResult::class.java.classLoader)) }
            }
            // Any non-zero int decodes as true, and a null legal country throws through the !!
            // assertion.
            TariffSelectionResult(
                tariff                    = tariff,
                legalTexts                = legalTexts,
                requiresTaxNumber         = parcel.readInt() != 0,
                availableShippingCountries = mutableListOf<Any?>().apply {
                    repeat(parcel.readInt()) { add(parcel.readParcelable(TariffSelectionResult::class.java.classLoader)) }
                },
                userLegalCountry          = parcel.readParcelable<Country>(TariffSelectionResult::class.java.classLoader)!!,
                storedPaymentOption       = parcel.readParcelable(TariffSelectionResult::class.java.classLoader),
            )
        }
        else -> {
            val tariff   = DocumentItem.CREATOR.createFromParcel(parcel)
            val legalTexts = mutableListOf<Any?>().apply {
                repeat(parcel.readInt()) { add(parcel.readParcelable(FollowUpRequest::class.java.classLoader)) }
            }
            // After the same tariff and legal-text prefix, this reads the payment option and then
            // the country as a string.
            FollowUpRequest(
                tariff             = tariff,
                legalTexts         = legalTexts,
                storedPaymentOption = parcel.readParcelable(FollowUpRequest::class.java.classLoader),
                country            = parcel.readString(),
            )
        }
    }

    /**
     * The array is created with the element type of the selected kind and filled with nulls.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0    -> arrayOfNulls<TariffSelectionResult>(size) as Array<Any?>
        else -> arrayOfNulls<FollowUpRequest>(size) as Array<Any?>
    }
}
