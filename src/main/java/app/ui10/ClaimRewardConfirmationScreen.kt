/*
 * Shows the reward claim form from BadgeDataViewModel's state. The entry composable gets the view
 * model from Koin, collects readState and hands the state, plus the view model's action functions,
 * to a stateless content composable. The content reads only the ActionModel it is given, so every
 * field, button and the date picker change only when the view model emits a new model. While the
 * model carries an error, the error screen replaces both the form and the date picker. Otherwise
 * the form is laid out with the confirm button pinned in the bottom bar. The JvmName fixes the JVM
 * class that holds these top-level functions.
 */
@file:JvmName("ClaimRewardConfirmationScreens")
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.account.ActionModel
import app.account.BadgeDataViewModel
import app.account.onAdditionalInformationChange
import app.account.onConfirm
import app.account.onDatePickerDialogSet
import app.account.onDatePickerDismiss
import app.account.onErrorConsumed
import app.account.onPickupDate
import app.account.onSearchServicePartner
import app.account.onViewServiceDetails
import app.dashboard2.UpcomingDates
import app.screens2.PrimaryButton
import app.screens2.SecondaryButton
import app.ui.error.ErrorScreen
import app.ui9.WelviViaComposables
import components.BackTopBar
import java.time.LocalDate
import org.koin.androidx.compose.koinViewModel

/**
 * Route loyaltyProgramClaimRewardConfirmation: the claim of the reward picked (BadgeDataViewModel), as the release's
 * form (the left-out app/ui4/ServiceDetailsScreens.kt) lays it out: the reward and its points, the dealer to pick it up
 * at (the car's service partner, changed through the partner search), the pickup date (a date picker from today on),
 * notes and the claim's confirmation, enabled once a date and a dealer of the user's country are chosen. An error
 * shows in place of the form until taken note of.
 */
@Composable
fun ClaimRewardConfirmationScreen() {
    val viewModel = koinViewModel<BadgeDataViewModel>()
    viewModel.ObserveViewModelEvents()
    // collectAsState turns readState into Compose state, so each new model recomposes the content.
    // It keeps collecting while this composable stays in the composition, whatever the lifecycle.
    val state by viewModel.readState.collectAsState()
    ClaimRewardConfirmationContent(
        data = state,
        onGoBack = viewModel::onGoBack,
        onErrorConsumed = viewModel::onErrorConsumed,
        onConfirm = viewModel::onConfirm,
        onPickupDate = viewModel::onPickupDate,
        onDatePicked = viewModel::onDatePickerDialogSet,
        onDatePickerDismiss = viewModel::onDatePickerDismiss,
        onInfoChange = viewModel::onAdditionalInformationChange,
        onSearch = viewModel::onSearchServicePartner,
        onDetails = viewModel::onViewServiceDetails,
    )
}

/**
 * Stateless apart from the scroll position: every value comes from data, and every user action
 * goes out through a callback.
 */
@Composable
fun ClaimRewardConfirmationContent(
    data: ActionModel,
    onGoBack: () -> Unit,
    onErrorConsumed: () -> Unit,
    onConfirm: () -> Unit,
    onPickupDate: () -> Unit,
    onDatePicked: (LocalDate) -> Unit,
    onDatePickerDismiss: () -> Unit,
    onInfoChange: (String) -> Unit,
    onSearch: () -> Unit,
    onDetails: () -> Unit,
) {
    // The error is copied into a local so it can be smart-cast. The early return skips the
    // Scaffold and the date picker, even when isDatePickerDialogVisible is set.
    val error = data.error
    if (error != null) {
        ErrorScreen(error, onErrorConsumed)
        return
    }
    // The confirm button is disabled while loading as well as while the form is not submittable,
    // and it shows the loading state meanwhile.
    Scaffold(
        topBar = { BackTopBar(onGoBack) },
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.dialog_confirm),
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = data.isSubmittable && !data.isLoading,
                isLoading = data.isLoading,
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The reward and its points
            Column {
                Text(data.rewardName, style = MaterialTheme.typography.titleMedium)
                // The points and the label are joined with a space, e.g. 250 followed by the
                // points label text.
                Text("${data.points} ${stringResource(R.string.points_label)}", style = MaterialTheme.typography.bodyMedium)
            }
            // The dealer
            Column {
                Text(stringResource(R.string.service_partner_title), style = MaterialTheme.typography.titleLarge)
                Text(stringResource(R.string.service_partner_address_hint), style = MaterialTheme.typography.bodySmall)
                val partner = data.servicePartnerInfo
                // There are three cases. A partner shows its name and address with change and
                // details buttons. No partner and not loading shows one button that also starts
                // the partner search. No partner while loading shows only the section texts.
                if (partner != null) {
                    Text(partner.name, style = MaterialTheme.typography.titleMedium)
                    Text(partner.address, style = MaterialTheme.typography.bodyMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        SecondaryButton(text = stringResource(R.string.service_partner_change), onClick = onSearch)
                        SecondaryButton(text = stringResource(R.string.service_partner_details), onClick = onDetails)
                    }
                } else if (!data.isServicePartnerInfoLoading) {
                    SecondaryButton(text = stringResource(R.string.annotation_add_address), onClick = onSearch)
                }
            }
            // The pickup date
            Column {
                Text(stringResource(R.string.label_badge_number), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.header_badge_number), style = MaterialTheme.typography.bodySmall)
                // The button shows the formatted date once one is set, otherwise the placeholder
                // text. The picker itself appears only through isDatePickerDialogVisible at the
                // end.
                SecondaryButton(
                    text = data.pickupDateText ?: stringResource(R.string.label_more_information),
                    onClick = onPickupDate,
                    modifier = Modifier.fillMaxWidth().testTag("reward_claim_pickup_date"),
                )
            }
            // Notes for the dealer
            Column {
                Text(stringResource(R.string.header_annotation), style = MaterialTheme.typography.titleMedium)
                // The field is controlled by data, so an edit that would pass 999 characters is
                // dropped whole. For example, a paste that makes 1,200 characters leaves the old
                // text in place rather than being cut to 999. A null additionalInformation shows
                // as an empty field.
                OutlinedTextField(
                    value = data.additionalInformation.orEmpty(),
                    onValueChange = { if (it.length <= 999) onInfoChange(it) },
                    label = { Text(stringResource(R.string.description_pickup_dates)) },
                    minLines = 5,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
    // The picker is composed outside the Scaffold, starts at the current pickupDate and limits
    // choices to UpcomingDates. A chosen date goes to onDatePicked as a LocalDate.
    if (data.isDatePickerDialogVisible) {
        WelviViaComposables.ShowDatePickerDialog(
            onConfirm = onDatePicked,
            onDismiss = onDatePickerDismiss,
            initialDate = data.pickupDate,
            selectableDates = UpcomingDates,
        )
    }
}
