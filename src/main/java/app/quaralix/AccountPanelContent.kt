package app.quaralix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.dispatch5.EvraNexState
import app.ui10.ActionRow

/**
 * The pay-to-park account panel's body (AccountContent's Scaffold content): one action row each for the account
 * details, the consent, the services coverage and, when the state shows it, the history; padded by the Scaffold so
 * it is not drawn under the top bar. The release drew it through a SheetContentLambda arm; the row labels are string
 * resources (consent_title and history_title reused; account_panel_* in strings_panel_labels.xml).
 */
@Composable
fun SheetContentLambda(
    entity: EvraNexState,
    onOpenConsent: () -> Unit,
    onOpenHistory: () -> Unit,
    onOpenServicesCoverage: () -> Unit,
    onOpenAccountDetails: () -> Unit,
    bottomPadding: PaddingValues,
) {
    Column(Modifier.fillMaxWidth().padding(bottomPadding)) {
        ActionRow(title = stringResource(R.string.account_panel_account_details), onClick = onOpenAccountDetails)
        ActionRow(title = stringResource(R.string.consent_title), onClick = onOpenConsent)
        ActionRow(title = stringResource(R.string.account_panel_services_coverage), onClick = onOpenServicesCoverage)
        if (entity.isHistoryVisible) {
            ActionRow(title = stringResource(R.string.history_title), onClick = onOpenHistory)
        }
    }
}
