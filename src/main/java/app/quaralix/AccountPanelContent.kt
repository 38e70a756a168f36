package app.quaralix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dispatch5.EvraNexState
import app.ui10.ActionRow

/**
 * The pay-to-park account panel's body (AccountContent's Scaffold content): one action row each for the account
 * details, the consent, the services coverage and, when the state shows it, the history; padded by the Scaffold so
 * it is not drawn under the top bar. The release drew it through a SheetContentLambda arm; the row labels are plain
 * texts (assumed: their string resources are not known).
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
        ActionRow(title = "Account details", onClick = onOpenAccountDetails)
        ActionRow(title = "Consent", onClick = onOpenConsent)
        ActionRow(title = "Services coverage", onClick = onOpenServicesCoverage)
        if (entity.isHistoryVisible) {
            ActionRow(title = "History", onClick = onOpenHistory)
        }
    }
}
