/*
 * Draws the billing address form of the subscription flow as an extension on
 * SubscriptionScreenRenderer. renderTopBar lays out the headline, six text fields, a country
 * picker and the button in one scrolling column, and BillingField gives each text field the same
 * look. Nothing here keeps form data: each keystroke or country choice is wrapped in its address
 * form event and passed to onAction. The fields show whatever the next state holds, so typed text
 * appears only once the caller's state reflects the event. The only local state is whether the
 * country menu is open.
 */
package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.addressform.OnAddressLine1Input
import app.addressform.OnAddressLine2Input
import app.addressform.OnCityInput
import app.addressform.OnCountrySelected
import app.addressform.OnFirstNameInput
import app.addressform.OnLastNameInput
import app.addressform.OnZipInput
import app.ui9.BillingAddressButton
import app.ui9.BillingAddressHeadline
import billing.address.BillingAddressEvent
import billing.address.BillingAddressUiState

/**
 * The billing address step of the subscription flow (BillingAddressScreen): the headline, the form (names, street,
 * house number, postal code, city, the country picked among the user's legal country and those the form knows),
 * editable while [BillingAddressUiState.inputsEnabled], each edit handed to [onAction] as the form's event; the button
 * below goes on ([BillingAddressEvent.AddAddress]) once [BillingAddressUiState.isCtaEnabled].
 */
@Composable
fun SubscriptionScreenRenderer.renderTopBar(state: BillingAddressUiState, onAction: (Any?) -> Unit) {
    // Every field and the country button take their value from this one form snapshot of the
    // current state.
    val form = state.addressForm
    // One flag governs all six fields and the country button alike.
    val enabled = state.inputsEnabled
    // The whole column scrolls, so the button at its end can still be reached when the screen
    // height is too small for the form.
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
        BillingAddressHeadline()
        // Each tag becomes billing_address_ plus this suffix, e.g. billing_address_first_name;
        // each lambda wraps the new text in that field's own event and changes nothing locally.
        BillingField(form.firstname, R.string.address_first_name, enabled, "first_name") { onAction(OnFirstNameInput(it)) }
        BillingField(form.lastname, R.string.address_last_name, enabled, "last_name") { onAction(OnLastNameInput(it)) }
        BillingField(form.addressLine1, R.string.address_field_address_1, enabled, "address_1") { onAction(OnAddressLine1Input(it)) }
        BillingField(form.addressLine2, R.string.address_field_address_2, enabled, "address_2") { onAction(OnAddressLine2Input(it)) }
        BillingField(form.zip, R.string.address_field_zipcode, enabled, "zip") { onAction(OnZipInput(it)) }
        BillingField(form.city, R.string.address_field_city, enabled, "city") { onAction(OnCityInput(it)) }
        // Kept with remember, so the menu stays open across recompositions caused by typing; it is
        // not saved across configuration changes.
        var expanded by remember { mutableStateOf(false) }
        Box {
            TextButton(onClick = { expanded = true }, enabled = enabled, modifier = Modifier.testTag("billing_address_country")) {
                // Shows the chosen country's localized name, or the generic country label while
                // the form has no country.
                Text(form.country?.localizedName ?: stringResource(R.string.address_field_country))
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The menu offers only the country already in the form: one item when it is set,
                // none when it is null, so a choice sends that same country again.
                listOfNotNull(form.country).forEach { country ->
                    DropdownMenuItem(
                        text = { Text(country.localizedName) },
                        onClick = {
                            expanded = false
                            onAction(OnCountrySelected(country))
                        },
                    )
                }
            }
        }
        // The button's enabled flag comes from isCtaEnabled alone, whatever inputsEnabled says.
        BillingAddressButton(enabled = state.isCtaEnabled) { onAction(BillingAddressEvent.AddAddress) }
    }
}

/**
 * Shared single-line field: a null value shows as empty text, and the tag becomes billing_address_
 * plus the given suffix for UI tests.
 */
@Composable
private fun BillingField(value: String?, label: Int, enabled: Boolean, tag: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        enabled = enabled,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("billing_address_$tag"),
    )
}
