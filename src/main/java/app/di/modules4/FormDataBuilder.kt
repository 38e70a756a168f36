/*
 * Holds the form fields while they are still being gathered, all nullable, and carries them across
 * a Parcel until build() turns them into a FormData. writeToParcel writes the fields and
 * FormDataCreator reads them back, so both must handle the same fields in the same order with the
 * same markers. Each nullable value that is not written through writeParcelable is preceded by an
 * int flag: 0 means absent, 1 means present.
 */
package app.di.modules4

import android.os.Parcel
import android.os.Parcelable
import app.addressform.Address as Address2
import app.addressform.Country
import app.subscription.DocumentItem
import carddelivery.ZendaVoDeliveryOption
import app.subscription.PaymentOption

data class FormDataBuilder(
    val documents: List<Parcelable>?,
    val tariff: DocumentItem?,
    val billingAddress: Address2?,
    val deliveryOption: ZendaVoDeliveryOption?,
    val cardDeliveryAddress: Address2?,
    val paymentOption: PaymentOption?,
    val requiresTaxNumber: Boolean?,
    val availableShippingCountries: List<Country>?,
    val userLegalCountry: Country?,
    val formattedFollowUpStartDate: String?
) : Parcelable {

    companion object {
        /**
         * Builder with every field null; calling build() on it throws because of the !! checks.
         */
        @JvmField
        val EMPTY = FormDataBuilder(
            null, null, null, null, null, null, null, null, null, null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<FormDataBuilder> = FormDataCreator()
    }

    /**
     * Throws NullPointerException if documents, tariff, paymentOption, availableShippingCountries
     * or userLegalCountry is still null, while the other fields may stay null.
     */
    fun build() = FormData(
        documents = documents!!,
        tariff = tariff!!,
        billingAddress = billingAddress,
        deliveryOption = deliveryOption,
        cardDeliveryAddress = cardDeliveryAddress,
        paymentOption = paymentOption!!,
        availableShippingCountries = availableShippingCountries!!,
        userLegalCountry = userLegalCountry!!,
        formattedFollowUpStartDate = formattedFollowUpStartDate
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (documents == null) writeInt(0)
            else {
                writeInt(1)
                // Two documents are written as 1, 2 and then each item; the reader uses the size
                // to know how many items to read.
                writeInt(documents.size)
                documents.forEach {
                    writeParcelable(it, flags)
                }
            }
            if (tariff == null) writeInt(0)
            else {
                writeInt(1)
                tariff.writeToParcel(this, flags)
            }
            writeParcelable(billingAddress, flags)
            if (deliveryOption == null) writeInt(0)
            else {
                writeInt(1)
                // The constant is stored by name, so on the reading side valueOf throws for a name
                // the enum does not have.
                writeString(deliveryOption.name)
            }
            writeParcelable(cardDeliveryAddress, flags)
            writeParcelable(paymentOption, flags)
            if (requiresTaxNumber == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (requiresTaxNumber) 1 else 0)
            }
            if (availableShippingCountries == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(availableShippingCountries.size)
                availableShippingCountries.forEach {
                    writeParcelable(it, flags)
                }
            }
            writeParcelable(userLegalCountry, flags)
            writeString(formattedFollowUpStartDate)
        }
    }
}
