package app.invoices.presentation

import androidx.compose.runtime.Composable
import app.invoices.Action
import ui.loadingcontent.LoadingContentState

/**
 * The brand's own invoices screen, provided through AppLocalization.brandLocal (as the other brand UIs, ConsentsUi,
 * WallboxesUi, ...): it draws the invoices' [state] and hands the user's actions to [onUiEvent].
 */
interface InvoicesUi {
    @Composable
    fun Content(state: LoadingContentState, onUiEvent: (Action) -> Unit)
}
