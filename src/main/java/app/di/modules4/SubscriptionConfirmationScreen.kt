package app.di.modules4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.addressform.Address

/**
 * The subscription flow's summary before the order: the tariff (its PDF by [onOpenDocument] with the tariff's id),
 * its legal disclaimers, the billing address, the card delivery address and the payment option, each with its edit
 * step ([onEditBillingAddress], [onEditCardDelivery], [onEditPayment]), and the confirm button that sends the order
 * ([viewModel]); once the order is taken, [onConfirmed] leaves the flow. A failed order shows its message with the
 * confirm button to send it again.
 */
@Composable
fun SubscriptionConfirmationScreen(
    form: FormData,
    viewModel: SubscriptionConfirmationViewModel,
    onEditPayment: () -> Any?,
    onEditBillingAddress: () -> Any?,
    onEditCardDelivery: () -> Any?,
    onOpenDocument: (Any?) -> Any?,
    onConfirmed: () -> Any?,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(state.isConfirmed) {
        if (state.isConfirmed) onConfirmed()
    }
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(form.tariff.name, style = MaterialTheme.typography.headlineSmall)
        form.tariff.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        TextButton(onClick = { onOpenDocument(form.tariff.id) }) { Text(form.tariff.localizedPdfLinkLabel) }

        SummarySection(stringResource(R.string.billing_address_headline), form.billingAddress?.lines().orEmpty(),
            stringResource(R.string.edit_billing_address), onEditBillingAddress)
        form.cardDeliveryAddress?.let { address ->
            SummarySection(stringResource(R.string.delivery_address_headline), address.lines(),
                stringResource(R.string.edit_delivery_address), onEditCardDelivery)
        }
        SummarySection(stringResource(R.string.select_payment_method),
            listOfNotNull(form.paymentOption.details.title, form.paymentOption.details.subtitle),
            stringResource(R.string.change_payment_option), onEditPayment)

        form.tariff.legalDisclaimers.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
        state.error?.let {
            Text(it.message ?: stringResource(R.string.please_try_again), color = MaterialTheme.colorScheme.error)
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            Button(onClick = { viewModel.confirm(form) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.subscription_confirmation_confirm))
            }
        }
    }
}

/** A headed block of the summary with its lines and the button that opens its edit step. */
@Composable
internal fun SummarySection(headline: String, lines: List<String>, editLabel: String, onEdit: () -> Any?) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(headline, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            TextButton(onClick = { onEdit() }) { Text(editLabel) }
        }
        lines.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** An address as the summary shows it: name, street and number, postal code and city, country. */
internal fun Address.lines(): List<String> = listOfNotNull(
    "$firstName $lastName".trim(),
    company,
    "$street $houseNumber".trim(),
    "$postalCode $city".trim(),
    country.localizedName,
).filter { it.isNotEmpty() }
