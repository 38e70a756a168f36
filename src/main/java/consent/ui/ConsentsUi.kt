package consent.ui

import androidx.compose.runtime.Composable
import consent.document.ConsentDocumentUiState

/**
 * The brand's own consent document screen, provided through AppLocalization.brandLocal (as the other brand UIs,
 * WallboxesUi, KolaUi, ...).
 */
interface ConsentsUi {
    /** The consent document [state]; a tapped link's address goes to [openUrl]. */
    @Composable
    fun Content(state: ConsentDocumentUiState, openUrl: (String) -> Unit)
}
