/*
 * Rebuilds a FormDataBuilder from a Parcel filled by FormDataBuilder.writeToParcel, reading the
 * fields in exactly the order they were written. A non-zero int flag before a flagged field means
 * the value follows, and zero yields null without reading further. Nested parcelables are loaded
 * with FormDataBuilder's class loader.
 */
package app.di.modules4

import android.os.Parcel
import android.os.Parcelable
import app.addressform.Country
import app.subscription.DocumentItem
import carddelivery.ZendaVoDeliveryOption

class FormDataCreator : Parcelable.Creator<FormDataBuilder> {
    override fun createFromParcel(parcel: Parcel): FormDataBuilder {
        val documents = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Parcelable>(size)
            for (i in 0 until size) {
                // The !! makes a null entry in the written list throw rather than being kept.
                list += parcel.readParcelable<Parcelable>(
                    FormDataBuilder::class.java.classLoader
                )!!
            }
            list
        } else {
            null
        }
        return FormDataBuilder(
            documents = documents,
            tariff = if (parcel.readInt() != 0) {
                // Read through DocumentItem.CREATOR directly because the writer used writeToParcel
                // instead of writeParcelable, so no class name precedes the data.
                DocumentItem.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            billingAddress = parcel.readParcelable(FormDataBuilder::class.java.classLoader),
            deliveryOption = if (parcel.readInt() != 0) {
                ZendaVoDeliveryOption.valueOf(parcel.readString()!!)
            } else null,
            cardDeliveryAddress = parcel.readParcelable(FormDataBuilder::class.java.classLoader),
            paymentOption = parcel.readParcelable(FormDataBuilder::class.java.classLoader),
            requiresTaxNumber = if (parcel.readInt() != 0) {
                // The second int is the value itself: 1 gives true and 0 gives false.
                parcel.readInt() != 0
            } else {
                null
            },
            availableShippingCountries = if (parcel.readInt() != 0) {
                buildList {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable<Country>(FormDataBuilder::class.java.classLoader)!!)
                    }
                }
            } else null,
            userLegalCountry = parcel.readParcelable(FormDataBuilder::class.java.classLoader),
            formattedFollowUpStartDate = parcel.readString()
        )
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<FormDataBuilder?> {
        return arrayOfNulls(size)
    }
}
