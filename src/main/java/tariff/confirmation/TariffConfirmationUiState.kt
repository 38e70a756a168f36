package tariff.confirmation

import app.payment.PaymentOptionUiState
import app.tariff3.TariffActivationOption
import app.tariff3.TariffCommonContentUiState
import carddelivery.ZendaVoDeliveryOption

/**
 * State of the tariff confirmation screen. SubscriptionStateMapper builds it positionally, so the
 * field order follows its arguments: the tariff shown, the billing and card delivery addresses with
 * their visibility, the payment option, the terms and CTA flags, the chosen activation option and
 * the date the follow-up tariff starts.
 */
data class TariffConfirmationUiState(
    val selectedZendaVoDeliveryOption: ZendaVoDeliveryOption?,
    val tariff: TariffCommonContentUiState,
    val isBillingAddressVisible: Boolean,
    val billingAddress: ConfirmationAddress?,
    val isCtaEnabled: Boolean,
    val isCardDeliveryVisible: Boolean,
    val cardDeliveryAddress: ConfirmationAddress?,
    val paymentOption: PaymentOptionUiState,
    // Whether the terms of use are accepted; the mapper starts it unchecked.
    val isCheckboxEnabled: Boolean,
    val isLoading: Boolean,
    // The new tariff can only start as a follow-up of the current one.
    val isOnlyEligibleForFollowUpCta: Boolean,
    // The tariff holds both a plan bundle and pay-as-you-go: it may start now or as a follow-up.
    val isUpgradeOrFollowUpCta: Boolean,
    // The tariff holds a plan bundle only.
    val isNewSubscriptionCta: Boolean,
    // The tariff holds pay-as-you-go only.
    val isOnlyEligibleForUpgradeCta: Boolean,
    val activationOption: TariffActivationOption?,
    val followUpDate: String,
)
