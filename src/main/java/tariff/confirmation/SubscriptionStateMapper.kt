/*
 * buildState picks whether to show a card delivery address and which one, converts it and the
 * billing address with toAddress, builds the payment summary, and derives tariff-type flags from
 * the tariff and isFollowUpStart, all into one TariffConfirmationUiState. toAddress returns null
 * for a null address. Otherwise it produces three lines: first and last name, street and house
 * number, and postal code and city, with each pair joined by a space.
 */
package tariff.confirmation

import app.addressform.Address as Address2
import carddelivery.ZendaVoDeliveryOption
import app.di.modules4.FormData
import app.payment.PaymentMethod
import app.payment.PaymentOptionUiState
import app.payment.PaymentProviderLookup
import app.payment.Resource
import app.tariffbox.createTariffBoxDisplayData

/**
 * Maps [FormData] to [TariffConfirmationUiState] for display.
 */
internal object SubscriptionStateMapper {

    fun buildState(subscriptionData: FormData, isFollowUpStart: Boolean): TariffConfirmationUiState {

        val billingAddress = subscriptionData.billingAddress

        // The card goes to the billing address unless a delivery address was given or a card is already owned
        val (shouldShowCardDeliveryAddress, cardAddress) = when {
            // A null delivery option, or CARD_DELIVERY_ADDRESS with no cardDeliveryAddress, falls
            // through to the billing address. Only ALREADY_HAVE_CARD hides the card address.
            subscriptionData.deliveryOption == ZendaVoDeliveryOption.CARD_DELIVERY_ADDRESS &&
                subscriptionData.cardDeliveryAddress != null -> true to subscriptionData.cardDeliveryAddress
            subscriptionData.deliveryOption == ZendaVoDeliveryOption.ALREADY_HAVE_CARD -> false to null
            else -> true to billingAddress
        }

        val hasBillingAddress = billingAddress != null

        val tariff = subscriptionData.tariff

        val tariffDisplayData = createTariffBoxDisplayData(tariff, false)

        val paymentOption = subscriptionData.paymentOption

        // A payment type that PaymentMethod.fromValue does not map falls back to a lookup by
        // provider name. Of the three tariff flags near the end, at most one is true, and all are
        // false for a follow-up start. For example, plan bundle plus pay-as-you-go gives true,
        // false, false.
        return TariffConfirmationUiState(
            subscriptionData.deliveryOption,
            tariffDisplayData,
            hasBillingAddress,
            billingAddress.toAddress(),
            hasBillingAddress,
            shouldShowCardDeliveryAddress,
            cardAddress.toAddress(),
            PaymentOptionUiState(
                paymentProviderLookup = PaymentMethod.fromValue(paymentOption.type)?.let { Resource(it) }
                    ?: PaymentProviderLookup(paymentOption.providerName),
                formattedPaymentDetails = paymentOption.details.title,
                paymentType = paymentOption.details.subtitle,
                hasBankDetails = paymentOption.bankDetails != null,
                lastTwoOfIban = paymentOption.bankDetails?.title ?: "",
                bankName = paymentOption.bankDetails?.subtitle ?: "",
                shouldShowChangeButton = paymentOption.changeButtonText
            ),
            false,
            false,
            isFollowUpStart,
            !isFollowUpStart && tariff.containsPlanBundle && tariff.containsPayAsYouGo,
            tariff.containsPlanBundle && !isFollowUpStart && !tariff.containsPayAsYouGo,
            tariff.containsPayAsYouGo && !isFollowUpStart && !tariff.containsPlanBundle,
            null,
            subscriptionData.formattedFollowUpStartDate ?: ""
        )

    }

    /**
     * Converts an address from the form into a [ConfirmationAddress]
     */
    fun Address2?.toAddress(): ConfirmationAddress? = this?.let { formDataAddress ->
        ConfirmationAddress(
            line1 = "${formDataAddress.firstName} ${formDataAddress.lastName}",
            line2 = "${formDataAddress.street} ${formDataAddress.houseNumber}",
            line3 = "${formDataAddress.postalCode} ${formDataAddress.city}",
        )
    }
}
