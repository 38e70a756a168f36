package app.departure.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.license.SubServiceData
import app.payment.viewmodel.ServiceState
import app.screens2.AlertDialog
import app.screens2.NavigationTopBar
import app.ui.preview.SubscriptionContent

/**
 * The subscription screen's body under its back bar (SubscriptionScaffold's content): the service's details, which
 * scroll, with the defect dialog over them while the state asks for it (showDefectDialog); the dialog offers the
 * service partner, and "learn more" of a defective service opens it. [showDefectDialog] is the flag that the
 * service's title tracks (its position on screen), handed on to the content. [contentPadding] keeps it clear of the
 * scaffold's price bar, so the last option is not under the buy button.
 */
@Composable
fun DeparturePlannerScreen(
    state: ServiceState,
    showDefectDialog: MutableState<Boolean>,
    onGoBack: () -> Unit,
    onDismissDefectDialog: () -> Unit,
    onOpenServicePartner: () -> Unit,
    onChangeSubServiceSelection: (data: SubServiceData) -> Unit,
    onShowDefectDialog: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Column(Modifier.padding(contentPadding)) {
        NavigationTopBar(onBack = onGoBack)
        Column(Modifier.verticalScroll(rememberScrollState())) {
            SubscriptionContent(
                state = state,
                showDefectDialog = showDefectDialog,
                onChangeSubServiceSelection = onChangeSubServiceSelection,
                onLearnMore = onShowDefectDialog,
            )
        }
    }
    if (state.showDefectDialog) {
        AlertDialog(
            title = stringResource(R.string.service_partner_title),
            onConfirm = onOpenServicePartner,
            onDismiss = onDismissDefectDialog,
            text = stringResource(R.string.message_defect_dialog),
            confirmText = stringResource(R.string.service_partner_title),
        )
    }
}
