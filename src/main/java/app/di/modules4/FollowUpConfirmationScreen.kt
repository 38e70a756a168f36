/*
 * Shows the tariff upgrade or follow-up summary and sends the user's choices to the view model.
 * The screen keeps no state of its own: each redraw reads the view model's state flow. Picking a
 * row calls selectActivationOption, and the button calls confirm. A completed result is passed out
 * through onConfirmed.
 */
package app.di.modules4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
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
import app.tariff3.TariffActivationOption

/**
 * The tariff upgrade or follow-up flow's summary before the change: the new tariff (its PDF by [onDownloadPdf] with
 * the tariff's id) and its legal disclaimers, the billing address, the payment option with its edit step
 * ([onEditPayment]), the choice of when the tariff starts and the confirm button ([viewModel]); once the change is
 * completed, [onConfirmed] gets the result (the changed subscription and the option). A failure shows its message
 * with the confirm button to send it again.
 */
@Composable
fun FollowUpConfirmationScreen(
    form: FormData,
    viewModel: FollowUpConfirmationViewModel,
    onEditPayment: () -> Any?,
    onDownloadPdf: (Any?) -> Any?,
    onConfirmed: (Any?) -> Any?,
) {
    // Collection stops while the lifecycle is below started, so no updates are drawn in the
    // background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the result, so onConfirmed runs once for each new non-null result. Because confirm
    // returns early once a result is set, in practice this fires at most once.
    LaunchedEffect(state.result) {
        state.result?.let { onConfirmed(it) }
    }
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(form.tariff.name, style = MaterialTheme.typography.headlineSmall)
        form.tariff.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // Passes the tariff's id, not a link, so the caller decides how the PDF is fetched.
        TextButton(onClick = { onDownloadPdf(form.tariff.id) }) { Text(form.tariff.localizedPdfLinkLabel) }

        form.billingAddress?.let { address ->
            Text(stringResource(R.string.billing_address_headline), style = MaterialTheme.typography.titleMedium)
            // Draws one Text for each entry that lines() returns, one below another.
            address.lines().forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
        // listOfNotNull drops a missing title or subtitle, so the section lists only the details
        // that exist.
        SummarySection(stringResource(R.string.select_payment_method),
            listOfNotNull(form.paymentOption.details.title, form.paymentOption.details.subtitle),
            stringResource(R.string.change_payment_option), onEditPayment)

        Text(stringResource(R.string.tariff_activation_headline), style = MaterialTheme.typography.titleMedium)
        // Lists only UPGRADE when the form has no follow-up start date, and every option
        // otherwise.
        viewModel.activationOptions.forEach { option ->
            val label = when (option) {
                TariffActivationOption.UPGRADE -> stringResource(R.string.tariff_activation_upgrade)
                // orEmpty only satisfies the type: FOLLOW_UP is offered only when the date is
                // non-empty.
                TariffActivationOption.FOLLOW_UP ->
                    stringResource(R.string.tariff_activation_follow_up, form.formattedFollowUpStartDate.orEmpty())
            }
            // The whole row is the click target. A tap is ignored while a request is running or
            // for an option that is not offered.
            Row(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = state.activationOption == option,
                    onClick = { viewModel.selectActivationOption(option) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null onClick leaves clicks to the row's selectable, so the button only shows
                // the selection.
                RadioButton(selected = state.activationOption == option, onClick = null)
                Text(label, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(start = 8.dp))
            }
        }

        form.tariff.legalDisclaimers.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
        state.error?.let {
            // Falls back to the generic retry text when the throwable has no message.
            Text(it.message ?: stringResource(R.string.please_try_again), color = MaterialTheme.colorScheme.error)
        }
        // The spinner replaces the button, so no second confirm can be tapped during a request.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            // Stays disabled until an option is chosen. With only one option offered, it starts
            // pre-selected and enabled.
            Button(
                onClick = { viewModel.confirm() },
                enabled = state.activationOption != null,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.tariff_upgrade_confirmation_confirm))
            }
        }
    }
}
