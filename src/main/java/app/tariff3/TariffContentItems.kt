package app.tariff3

import androidx.compose.foundation.lazy.LazyListScope
import app.state5.Listener
import app.ui9.addUiState

/**
 * The tariff content's list items (app.ui9's common tariff list: fee, name, description, conditions, PDF link,
 * disclaimers), their taps reported through [event].
 */
fun LazyListScope.tariffContentItems(uiState: TariffCommonContentUiState, event: (TariffCommonUiEvent) -> Unit) {
    addUiState(
        uiState = uiState,
        onPdfClick = PdfLinkClick { event(TariffCommonUiEvent.PdfClicked) },
        onLinkClick = { url -> event(TariffCommonUiEvent.LinkClicked(url)) },
    )
}

/** The PDF link's click as the tariff list takes it (a [Listener]): running it runs [onClick]. */
class PdfLinkClick(private val onClick: () -> Unit) : Listener, () -> Unit {
    override fun invoke() = onClick()
}
