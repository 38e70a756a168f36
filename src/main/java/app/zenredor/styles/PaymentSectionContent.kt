/*
 * Renders one of three summary sections of a tariff confirmation screen (billing address, card
 * delivery or payment method) from a shared TariffConfirmationUiState. The private constructor and
 * companion factories fix which section an instance draws through an integer kind, and Content()
 * branches on that value. Each section's edit button calls onEditClick with a fixed key
 * ("billing", "card_delivery" or "payment_method"), so the caller routes the edit by that string.
 * Because of the non-null assertions, the matching address must be set before the billing section,
 * or a visible delivery section, is composed.
 */
package app.zenredor.styles

import app.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose3.AppLocalization
import app.screens2.TonalIconTextButton
import app.screens2.VerticalSpacer
import app.screens2.StyledText
import app.ui9.DetailText
import carddelivery.ZendaVoDeliveryOption
import tariff.confirmation.TariffConfirmationUiState
import app.theme2.TypographyDefaults

class PaymentSectionContent private constructor(
    private val uiState: TariffConfirmationUiState,
    private val onEditClick: (String) -> Unit,
    private val kind: Int // 0=billing,1=delivery,2=payment
) {
    companion object {
        /**
         * The factories pass the same state and callback through and differ only in the kind they
         * fix.
         */
        fun billing(uiState: TariffConfirmationUiState, onEditClick: (String) -> Unit) = PaymentSectionContent(uiState, onEditClick, 0)
        fun delivery(uiState: TariffConfirmationUiState, onEditClick: (String) -> Unit) = PaymentSectionContent(uiState, onEditClick, 1)
        fun payment(uiState: TariffConfirmationUiState, onEditClick: (String) -> Unit) = PaymentSectionContent(uiState, onEditClick, 2)
    }

    @Composable
    fun Content() {
        when (kind) {
            0 -> { // Billing Address
                Row {
                    Column {
                        // The !! throws during composition if billingAddress is null, so only
                        // build the billing section when a billing address exists.
                        DetailText(address = uiState.billingAddress!!, testTag = "billing")
                        // align(Alignment.Start) is available because the button sits in a Column
                        // scope, and it keeps the button at the column's left edge.
                        TonalIconTextButton(
                            text = AppLocalization.stringResource(R.string.edit_billing_address),
                            onClick = { onEditClick("billing") },
                            modifier = androidx.compose.ui.Modifier
                                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                                .testTag("edit_billing_address_cta")
                                .align(Alignment.Start)
                        )
                    }
                }
            }
            1 -> { // Card Delivery
                Column {
                    Row {
                        // POSTBOX selects the not-signed label, SIGNATURE the signed label, and
                        // any other value falls back to the generic delivered-on-address text.
                        val deliveryText = when (uiState.selectedZendaVoDeliveryOption) {
                            ZendaVoDeliveryOption.POSTBOX -> AppLocalization.stringResource(R.string.delivered_on_address_tile_not_signed)
                            ZendaVoDeliveryOption.SIGNATURE -> AppLocalization.stringResource(R.string.delivered_on_address_tile_signed)
                            else -> AppLocalization.stringResource(R.string.delivered_on_address_tile)
                        }
                        StyledText(
                            text = deliveryText,
                            modifier = androidx.compose.ui.Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 32.dp),
                            style = TypographyDefaults.style.current.bodyMedium
                        )
                    }
                    // The address heading, the details and the edit button appear only when card
                    // delivery is visible; otherwise the section shows just the delivery label and
                    // the spacer.
                    if (uiState.isCardDeliveryVisible) {
                        StyledText(
                            text = AppLocalization.stringResource(R.string.card_delivery_address),
                            modifier = androidx.compose.ui.Modifier.padding(bottom = 8.dp),
                            style = TypographyDefaults.style.current.headlineMedium
                        )
                        // cardDeliveryAddress is read only inside the visibility check, so it may
                        // be null while hidden but must be set whenever isCardDeliveryVisible is
                        // true, or composition throws.
                        DetailText(address = uiState.cardDeliveryAddress!!, testTag = "card_delivery")
                        TonalIconTextButton(
                            text = AppLocalization.stringResource(R.string.edit_delivery_address),
                            onClick = { onEditClick("card_delivery") },
                            modifier = androidx.compose.ui.Modifier
                                .padding(top = 16.dp, end = 8.dp, bottom = 8.dp)
                                .testTag("edit_card_delivery_address_cta")
                                .align(Alignment.Start)
                        )
                    }
                    // The spacer sits outside the visibility check, so the section keeps its
                    // bottom spacing whether or not the address block is shown.
                    VerticalSpacer(modifier = androidx.compose.ui.Modifier.padding(vertical = 8.dp))
                }
            }
            else -> { // Payment method
                // The title and subtitle are read from paymentOption with no null check, unlike
                // the address sections above.
                val details = uiState.paymentOption
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        StyledText(
                            text = details.title,
                            modifier = androidx.compose.ui.Modifier
                                .padding(end = 4.dp)
                                .testTag("payment_method_identifier"),
                            style = TypographyDefaults.style.current.bodyMedium,
                            textAlign = TextAlign.Start
                        )
                        // The title and the subtitle share the payment_method_identifier tag, so a
                        // test query for that tag matches both nodes.
                        StyledText(
                            text = details.subtitle,
                            modifier = androidx.compose.ui.Modifier.testTag("payment_method_identifier"),
                            style = TypographyDefaults.style.current.bodyMedium
                        )
                    }
                    // The key "payment_method" tells the caller that the payment option, not an
                    // address, is being changed.
                    TonalIconTextButton(
                        text = AppLocalization.stringResource(R.string.change_payment_option),
                        onClick = { onEditClick("payment_method") },
                        modifier = androidx.compose.ui.Modifier
                            .padding(top = 16.dp, end = 8.dp)
                            .testTag("edit_payment_method_cta")
                            .align(Alignment.Start)
                    )
                }
            }
        }
    }
}
