/*
 * Renders one section of a tariff confirmation screen, chosen by an integer index, from a single
 * TariffConfirmationUiState snapshot. An instance is called from a lazy list item. The when on
 * index picks one of these sections: the activation options, the billing or delivery address
 * cards, the terms checkbox with its linked text, the tariff details, or one of several confirm
 * buttons. Nothing here changes the offer; every tap becomes a TariffConfirmationEvent passed to
 * onAction, so the caller owns the state and must recompose with a new offer before a selection
 * shows. Indices 0 to 7 have their own branches, and any other value falls to the upgrade
 * confirmation button.
 */
package app.zenredor.styles

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import app.cards.ContentCard
import app.compose3.ctaWidth
import app.richtext.htmlAnnotatedString
import app.richtext.htmlLinkClicks
import app.screens2.ActionButton
import app.screens2.AppDivider
import app.screens2.AppListItem
import app.screens2.StyledText
import app.screens2.ToggleActionButton
import app.screens2.htmlLinkStyle
import app.tariff3.TariffActivationOption
import app.text.ResourceText
import app.textfield.CheckableItem
import app.textfield.CheckboxState
import app.textfield.ListItemData
import app.theme2.LocalAppColors
import app.theme2.LocalAppTypography
import tariff.confirmation.TariffConfirmationEvent
import tariff.confirmation.TariffConfirmationUiState

/**
 * Bundles the state snapshot, the event sink and the section selector. Apart from the remembered
 * text layout in the terms branch, it holds no state of its own.
 */
internal class TariffUpgradeItems(
    val offer: TariffConfirmationUiState,
    val onAction: (TariffConfirmationEvent) -> Unit,
    val index: Int
) {
    /**
     * Takes the arguments in swapped order and fixes index to 6, so callers using this form always
     * get the tariff details section.
     */
    constructor(
        onAction: (TariffConfirmationEvent) -> Unit,
        offer: TariffConfirmationUiState
    ) : this(offer, onAction, 6)

    /**
     * As an operator, an instance is called like a function, for example TariffUpgradeItems(state,
     * onAction, 3)(this) inside a lazy item block. The output depends only on index and the
     * current offer.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when (index) {
            // Each row sends the same SelectActivationOption event from both its checkbox and its
            // row click, so tapping anywhere on the row selects it. A row is checked only when
            // offer.activationOption equals its enum value. Because that is a single value, at
            // most one row is checked, and a null option leaves both unchecked.
            0 ->/**Activation options: now or with the follow-up tariff**/ {
                Column(
                    modifier = Modifier
                        .testTag("tariff_upgrade_followup_confirmation_activation_options")
                        .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                ) {
                    StyledText(
                        text = stringResource(id = R.string.activation_options_label),
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .testTag("tariff_upgrade_followup_confirmation_activation_options_label"),
                        style = LocalAppTypography.current.bodyMedium
                    )

                    AppListItem(
                        ListItemData(
                            title = stringResource(id = R.string.activation_option_now),
                            trailing = CheckableItem(offer.activationOption == TariffActivationOption.UPGRADE) {
                                onAction(TariffConfirmationEvent.SelectActivationOption(TariffActivationOption.UPGRADE))
                            },
                            onClick = {
                                onAction(TariffConfirmationEvent.SelectActivationOption(TariffActivationOption.UPGRADE))
                            }
                        ),
                        modifier = Modifier
                            .padding(top = 12.dp, bottom = 12.dp)
                            .testTag("tariff_upgrade_followup_confirmation_activation_option_now")
                    )

                    AppDivider()

                    AppListItem(
                        ListItemData(
                            title = stringResource(id = R.string.activation_option_later, offer.followUpDate),
                            trailing = CheckableItem(offer.activationOption == TariffActivationOption.FOLLOW_UP) {
                                onAction(TariffConfirmationEvent.SelectActivationOption(TariffActivationOption.FOLLOW_UP))
                            },
                            onClick = {
                                onAction(TariffConfirmationEvent.SelectActivationOption(TariffActivationOption.FOLLOW_UP))
                            }
                        ),
                        modifier = Modifier
                            .padding(top = 12.dp, bottom = 12.dp)
                            .testTag("tariff_upgrade_followup_confirmation_activation_option_later")
                    )
                }
            }

            // This section has padding on all sides, while the delivery section below has only
            // horizontal padding, so the two cards stack without a double gap.
            1 ->/**Billing Address**/ {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                ) {
                    StyledText(
                        text = stringResource(id = R.string.billing_address_headline),
                        modifier = Modifier.testTag("billing_address_headline"),
                        style = LocalAppTypography.current.bodyMedium
                    )

                    ContentCard {
                        // PreviewCards gets the billing address together with onAction, so any
                        // edit it offers goes back through the same event sink.
                        PreviewCards(offer.billingAddress, onAction)
                    }

                }
            }


            2 ->/**Delivery Address**/ {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {
                    StyledText(
                        text = stringResource(id = R.string.delivery_address_headline),
                        modifier = Modifier.testTag("delivery_address_headline"),
                        style = LocalAppTypography.current.bodyMedium
                    )

                    ContentCard {
                        // This is the same card layout as billing, but it shows
                        // offer.cardDeliveryAddress.
                        PreviewCards(offer.cardDeliveryAddress, onAction)
                    }

                }
            }

            // Modifiers apply in order. Here the padding comes after ctaWidth, while indices 5, 7
            // and the default branch put the padding before ctaWidth, so this button's spacing
            // against its width can differ from theirs.
            3 ->/**Follow-up confirmation button**/ {

                ActionButton(
                    text = stringResource(id = R.string.activate_now),
                    enabled = offer.isCtaEnabled,
                    onClick = { onAction(TariffConfirmationEvent.Confirm) },
                    modifier = Modifier
                        .ctaWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .testTag("tariff_followup_confirmation_cta"),
                )
            }

            4 ->/**Terms of use checkbox**/ {

                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {
                    StyledText(
                        text = stringResource(id = R.string.terms_of_use),
                        modifier = Modifier
                            .padding(top = 40.dp, bottom = 16.dp)
                            .testTag("terms_of_use"),
                        style = LocalAppTypography.current.bodySmall
                    )

                    // Layout result of the terms text, needed to resolve which link was tapped
                    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

                    // The remembered layoutResult is written by onTextLayout on the terms text and
                    // read by htmlLinkClicks. A tap that arrives before the first layout sees
                    // null, and the remember keeps the value across recompositions of this item.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // offer.isCheckboxEnabled serves as the terms-accepted flag. It maps to
                        // Checked when true and to Unchecked otherwise.
                        val checkState = if (offer.isCheckboxEnabled) CheckboxState.Checked else CheckboxState.Unchecked

                        // onCheckedChange ignores the new value it is given and sends
                        // ToggleTermsAccepted, so whatever handles the event must flip the flag
                        // based on the current state.
                        ToggleActionButton(
                            checkState,
                            "",
                            onCheckedChange = { onAction(TariffConfirmationEvent.ToggleTermsAccepted) },
                            modifier = Modifier
                                .testTag("terms_of_use")
                                .padding(end = 12.dp)
                                .weight(1f)
                                .align(Alignment.CenterVertically),
                            enabled = true
                        )

                        // The terms string is parsed into annotated text with link styling.
                        // htmlLinkClicks uses the stored layout to match a tap position to a link
                        // and then sends OpenLink with that link's url.
                        StyledText(
                            text = htmlAnnotatedString(ResourceText(R.string.terms_of_use_text), htmlLinkStyle()),
                            modifier = Modifier
                                .htmlLinkClicks(layoutResult) { url -> onAction(TariffConfirmationEvent.OpenLink(url)) }
                                .padding(start = 20.dp, end = 16.dp, bottom = 40.dp)
                                .testTag("t&c_text")
                                .align(Alignment.CenterVertically)
                                .fillMaxWidth(),
                            style = LocalAppTypography.current.caption,
                            color = LocalAppColors.current.textSecondary,
                            onTextLayout = { layoutResult.value = it }
                        )
                    }

                }
            }

            // Like index 3, this button sends Confirm and is gated on offer.isCtaEnabled. It
            // differs in test tag and modifier order.
            5 ->/**Apply tariff button**/ {
                ActionButton(
                    text = stringResource(id = R.string.activate_now),
                    enabled = offer.isCtaEnabled,
                    onClick = { onAction(TariffConfirmationEvent.Confirm) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .ctaWidth()
                        .testTag("tariff_confirmation_cta"),
                )


            }


            // This is the branch the secondary constructor selects. The headline has no test tag,
            // unlike the other section headings.
            6 ->/**Tariff details headline**/ {

                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    StyledText(
                        text = stringResource(id = R.string.tariff_details_headline),
                        modifier = Modifier.padding(vertical = 8.dp),
                        style = LocalAppTypography.current.bodyMedium
                    )

                    ContentCard {
                        // PreviewSettings receives the whole offer rather than a single field,
                        // along with onAction for its own events.
                        PreviewSettings(offer, onAction)
                    }

                }
            }

            // Enablement is worked out here rather than read from isCtaEnabled. Both conditions
            // must hold: the terms are accepted and an activation option is set. For example, a
            // checked box with a null option leaves the button disabled, and so does a chosen
            // option with the box unchecked.
            7 ->/**Confirmation button, enabled once the terms are accepted and an option is chosen**/ {

                ActionButton(
                    text = stringResource(id = R.string.activate_now),
                    enabled = offer.isCheckboxEnabled && offer.activationOption != null,
                    onClick = { onAction(TariffConfirmationEvent.Confirm) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .ctaWidth()
                        .testTag("tariff_confirmation_cta"),
                )
            }


            else ->/**Upgrade confirmation button**/ {

                // This branch is reached for any index outside 0 to 7, for example 8 or -1. It
                // renders the upgrade confirmation button gated on offer.isCtaEnabled.
                ActionButton(
                    text = stringResource(id = R.string.activate_now),
                    enabled = offer.isCtaEnabled,
                    onClick = { onAction(TariffConfirmationEvent.Confirm) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .ctaWidth()
                        .testTag("tariff_upgrade_confirmation_cta"),
                )

            }
        }
    }
}
