/*
 * Form values in the shape FormDataBuilder.build() returns: documents, tariff, payment option,
 * shipping countries and legal country are required, while both addresses, the delivery option and
 * the follow-up date may be null.
 */
package app.di.modules4

import android.os.Parcelable
import app.addressform.Address as Address2
import app.addressform.Country
import app.subscription.DocumentItem
import carddelivery.ZendaVoDeliveryOption
import app.subscription.PaymentOption

data class FormData(
    val documents: List<Parcelable>,
    val tariff: DocumentItem,
    val billingAddress: Address2?,
    val deliveryOption: ZendaVoDeliveryOption?,
    val cardDeliveryAddress: Address2?,
    val paymentOption: PaymentOption,
    val availableShippingCountries: List<Country>,
    val userLegalCountry: Country,
    val formattedFollowUpStartDate: String?
)
