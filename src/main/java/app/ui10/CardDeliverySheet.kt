/*
 * Draws the step that chooses where a charging card is delivered. CardDeliveryAddressContent
 * stacks three radio rows, an optional address form and a continue button; DeliveryOptionRow draws
 * one row, DeliveryAddressForm the form and AddressField each text field. Data flows one way:
 * every row click, keystroke and country choice becomes a CardDeliveryEvent passed to onUiEvent,
 * with form edits wrapped in AddressFieldUpdate, and what is shown comes only from the next
 * CardDeliveryAddressUiState. The form appears only while addressFormVisible is set, and the sole
 * local state is whether the country menu is open.
 */
package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.addressform.FormEvent
import app.addressform.OnAddressLine1Input
import app.addressform.OnAddressLine2Input
import app.addressform.OnCityInput
import app.addressform.OnCountrySelected
import app.addressform.OnFirstNameInput
import app.addressform.OnLastNameInput
import app.addressform.OnZipInput
import app.screens2.PrimaryButton
import carddelivery.AddressFieldUpdate
import carddelivery.CardDeliveryAddressUiState
import carddelivery.CardDeliveryContinue
import carddelivery.CardDeliveryEvent
import carddelivery.DeliveryOptionSelected
import carddelivery.ZendaVoDeliveryOption

/**
 * Where the charging card goes: one choice of [ZendaVoDeliveryOption]; for a separate delivery address its form
 * (names, address lines, zip, city, country), whose fields can be edited while [CardDeliveryAddressUiState.inputsEnabled];
 * the main button confirms once [CardDeliveryAddressUiState.isCtaEnabled].
 */
@Composable
fun CardDeliveryAddressContent(state: CardDeliveryAddressUiState, onUiEvent: (CardDeliveryEvent) -> Unit) {
    // The outer column splits the height between the scrolling options and form above and the
    // continue button pinned below.
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // weight(1f) gives this column all the height left once the button is measured, so a long
        // form scrolls instead of pushing the button off screen.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.delivery_address_headline), style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(16.dp))
            // The three rows come in fixed order; which looks selected depends only on
            // state.cardDeliveryOption, so a click shows its effect only after the new state
            // arrives.
            DeliveryOptionRow(state, ZendaVoDeliveryOption.BILLING_ADDRESS, R.string.card_delivery_option_billing_address, onUiEvent)
            DeliveryOptionRow(state, ZendaVoDeliveryOption.CARD_DELIVERY_ADDRESS, R.string.card_delivery_option_other_address, onUiEvent)
            DeliveryOptionRow(state, ZendaVoDeliveryOption.ALREADY_HAVE_CARD, R.string.card_delivery_option_already_have_card, onUiEvent)
            // The form's visibility comes from addressFormVisible, not from the selected option,
            // so the state decides which options need an address.
            if (state.addressFormVisible) {
                Spacer(Modifier.height(16.dp))
                DeliveryAddressForm(state, onUiEvent)
            }
        }
        // Continue sends CardDeliveryContinue; it is enabled by isCtaEnabled alone, regardless of
        // inputsEnabled.
        PrimaryButton(
            text = stringResource(R.string.button_continue),
            onClick = { onUiEvent(CardDeliveryContinue) },
            modifier = Modifier.fillMaxWidth().testTag("card_delivery_continue"),
            enabled = state.isCtaEnabled,
        )
    }
}

@Composable
private fun DeliveryOptionRow(
    state: CardDeliveryAddressUiState,
    option: ZendaVoDeliveryOption,
    label: Int,
    onUiEvent: (CardDeliveryEvent) -> Unit,
) {
    // Each row compares its own distinct option with the state's, so at most one of the three rows
    // is selected at a time.
    val selected = state.cardDeliveryOption == option
    // The whole row is the click target through selectable, which also reports the selected state
    // to accessibility services; the tag uses the enum name, e.g.
    // card_delivery_option_BILLING_ADDRESS.
    Row(
        modifier = Modifier.fillMaxWidth()
            .selectable(selected = selected, onClick = { onUiEvent(DeliveryOptionSelected(option)) })
            .padding(vertical = 8.dp)
            .testTag("card_delivery_option_${option.name}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the radio button takes no clicks of its own; a tap on it falls to the
        // row's selectable, so one event is sent per tap.
        RadioButton(selected = selected, onClick = null)
        Text(stringResource(label), modifier = Modifier.padding(start = 8.dp))
    }
}

@Composable
private fun DeliveryAddressForm(state: CardDeliveryAddressUiState, onUiEvent: (CardDeliveryEvent) -> Unit) {
    // Values and per-field error messages both come from addressFormUiState.
    val form = state.addressFormUiState
    val enabled = state.inputsEnabled
    // Wraps each form event in AddressFieldUpdate, so the shared address form events reach the
    // card delivery handler as one CardDeliveryEvent type.
    val edit: (FormEvent) -> Unit = { onUiEvent(AddressFieldUpdate(it)) }
    // Each field gets its value, label, error and a tag suffix; the tag becomes card_delivery_
    // plus the suffix, e.g. card_delivery_zip.
    AddressField(form.firstname, R.string.address_first_name, form.firstnameError, enabled, "first_name") { edit(OnFirstNameInput(it)) }
    AddressField(form.lastname, R.string.address_last_name, form.lastnameError, enabled, "last_name") { edit(OnLastNameInput(it)) }
    AddressField(form.addressLine1, R.string.address_field_address_1, form.addressLine1Error, enabled, "address_1") { edit(OnAddressLine1Input(it)) }
    AddressField(form.addressLine2, R.string.address_field_address_2, form.addressLine2Error, enabled, "address_2") { edit(OnAddressLine2Input(it)) }
    AddressField(form.zip, R.string.address_field_zipcode, form.zipError, enabled, "zip") { edit(OnZipInput(it)) }
    AddressField(form.city, R.string.address_field_city, form.cityError, enabled, "city") { edit(OnCityInput(it)) }
    // The country is picked from the countries the card can be shipped to.
    var expanded by remember { mutableStateOf(false) }
    Box {
        // The picker cannot open while inputs are disabled or the country list is empty, since the
        // menu would have no items to offer.
        TextButton(onClick = { expanded = true }, enabled = enabled && form.countries.isNotEmpty(), modifier = Modifier.testTag("card_delivery_country")) {
            // The country is held as text here; while it is empty the generic country label is
            // shown instead.
            Text(form.country.ifEmpty { stringResource(R.string.address_field_country) })
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // One item per country in list order; choosing one closes the menu before the
            // OnCountrySelected event is sent.
            form.countries.forEach { country ->
                DropdownMenuItem(
                    text = { Text(country.localizedName) },
                    onClick = {
                        expanded = false
                        edit(OnCountrySelected(country))
                    },
                )
            }
        }
    }
}

/**
 * A non-null error both marks the field as in error and shows the message below it; with a null
 * error the supporting text slot is left out entirely.
 */
@Composable
private fun AddressField(value: String, label: Int, error: String?, enabled: Boolean, tag: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        enabled = enabled,
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("card_delivery_$tag"),
    )
}
