/*
 * Shows the parking account's details from DashboardViewModel's state and sends each user action
 * back as a call on the view model; the composable remembers nothing of its own. The state decides
 * everything drawn. An error replaces the whole screen with a dialog. Otherwise it draws a list of
 * cards, billing address, licence plate and delete button, followed by up to three independent
 * dialogs. Each dialog shows because a state field names it (a card id or a flag), so it opens and
 * closes only through the view-model handlers that change that field.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dispatch5.DashboardViewModel
import app.dispatch5.onCloseError
import app.dispatch5.onDeleteAccountCanceled
import app.dispatch5.onDeleteAccountConfirmed
import app.dispatch5.onDeleteAccountRequest
import app.dispatch5.onDismissRemoveCardConfirmation
import app.dispatch5.onHideCardMenu
import app.dispatch5.onRemovePaymentCard
import app.dispatch5.onSetDefault
import app.dispatch5.onShowCardMenu
import app.dispatch5.onShowRemoveCardConfirmation
import app.dispatch5.onEditBillingAddress
import app.dispatch5.onEditCard
import app.dispatch5.onEditLicensePlate
import app.dispatch5.onGoBackFromAccount
import app.ui9.BackHandler
import app.viewmodel6.ActiveLifecycleEffect
import app.viewmodel6.ErrorDialog
import org.koin.androidx.compose.koinViewModel

/**
 * meldeNorAccountDetails: the parking account's details (app.dispatch5 DashboardViewModel's PaymentMethodsState: the
 * payment cards, the billing address, the licence plate; loading; the error), each part opening its enrollment screen
 * to edit it. As the release's screen (app.koin2 PaymentMethodsScreenKt's PaymentMethodsScreen, not built: its parts
 * exist nowhere) binds its cards: the default card or an expired one tapped asks whether to remove it, another card's
 * menu makes it the default one; the account's delete asks first.
 */
@Composable
fun AccountDetailsScreen() {
    val viewModel = koinViewModel<DashboardViewModel>()
    ActiveLifecycleEffect(viewModel)
    val state by viewModel.readState.collectAsState()
    // The system back gesture and the toolbar arrow go to the same handler, so both leave the
    // screen the same way.
    BackHandler(onBack = viewModel::onGoBackFromAccount)
    val error = state.error
    // While an error is set, the early return skips the list and all three dialogs below, even if
    // their state fields are set. They come back once state.error is null again.
    if (error != null) {
        ErrorDialog(error = error, onDismiss = viewModel::onCloseError)
        return
    }
    Scaffold(topBar = {
        IconButton(onClick = viewModel::onGoBackFromAccount, modifier = Modifier.padding(8.dp)) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.back))
        }
    }) { padding ->
        LazyColumn(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The spinner is only an extra first item. The cards, address and buttons below are
            // still drawn, with whatever the state holds, while loading.
            if (state.isLoading) {
                item { CircularProgressIndicator() }
            }
            item { Text(stringResource(R.string.parking_payment_card)) }
            items(state.paymentCards) { card ->
                Column(Modifier.fillMaxWidth().clickable {
                    // A tap on the default card or an expired one opens the remove confirmation. A
                    // tap on any other card opens the menu whose only action makes it the default.
                    // So the default card cannot be offered as default again.
                    if (card.isDefault || card.isExpired) viewModel.onShowRemoveCardConfirmation(card.id) else viewModel.onShowCardMenu(card.id)
                }) {
                    if (card.isDefault) Text(stringResource(R.string.payment_methods_default))
                    Text(card.description)
                    // The month and year are put in exactly as the state gives them, with no
                    // padding added here.
                    Text("•••• ${card.lastDigits}  ${card.expiryMonth}/${card.expiryYear}")
                    card.holderName?.let { Text(it) }
                }
                HorizontalDivider()
            }
            item {
                OutlinedButton(onClick = viewModel::onEditCard, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.parking_add_card))
                }
            }
            item {
                Column(Modifier.fillMaxWidth().clickable(onClick = viewModel::onEditBillingAddress)) {
                    Text(stringResource(R.string.billing_address_headline))
                    Text(state.address)
                }
            }
            item {
                Column(Modifier.fillMaxWidth().clickable(onClick = viewModel::onEditLicensePlate)) {
                    Text(stringResource(R.string.vehicle_edit_field_label_license_plate))
                    Text(state.licensePlate)
                }
            }
            item {
                OutlinedButton(onClick = viewModel::onDeleteAccountRequest, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.button_delete))
                }
            }
        }
    }
    // The card is looked up by the id in state.showCardMenu. If that id is null or matches no card
    // in the list, for instance after the card was removed, no menu is shown. The dialog is
    // composed after the Scaffold, so it sits over the list.
    state.paymentCards.firstOrNull { it.id == state.showCardMenu }?.let { card ->
        AlertDialog(
            onDismissRequest = viewModel::onHideCardMenu,
            text = { Text("•••• ${card.lastDigits}") },
            confirmButton = { TextButton(onClick = { viewModel.onSetDefault(card.id) }) { Text(stringResource(R.string.payment_methods_default)) } },
            dismissButton = { TextButton(onClick = viewModel::onHideCardMenu) { Text(stringResource(R.string.button_cancel)) } },
        )
    }
    // onRemovePaymentCard takes no argument, so the card it removes is the one
    // paymentCardIdToRemove names in the view model, the same id used for this lookup.
    state.paymentCards.firstOrNull { it.id == state.paymentCardIdToRemove }?.let { card ->
        AlertDialog(
            onDismissRequest = viewModel::onDismissRemoveCardConfirmation,
            text = { Text("•••• ${card.lastDigits}") },
            confirmButton = { TextButton(onClick = viewModel::onRemovePaymentCard) { Text(stringResource(R.string.favourites_sheet_remove)) } },
            dismissButton = { TextButton(onClick = viewModel::onDismissRemoveCardConfirmation) { Text(stringResource(R.string.button_cancel)) } },
        )
    }
    // The account is deleted only from this dialog's confirm button. The list's delete button just
    // asks the view model to set this flag.
    if (state.deleteWarningVisible) {
        AlertDialog(
            onDismissRequest = viewModel::onDeleteAccountCanceled,
            title = { Text(stringResource(R.string.delete_user_dialog_title)) },
            text = { Text(stringResource(R.string.delete_user_dialog_text)) },
            confirmButton = { TextButton(onClick = viewModel::onDeleteAccountConfirmed) { Text(stringResource(R.string.button_delete)) } },
            dismissButton = { TextButton(onClick = viewModel::onDeleteAccountCanceled) { Text(stringResource(R.string.button_cancel)) } },
        )
    }
}
