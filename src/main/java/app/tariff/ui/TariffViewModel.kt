package app.tariff.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.tariff3.TariffCommonContentUiState
import app.tariff3.TariffCommonUiEvent
import app.compose.LambdaDispatcher
import app.compose3.UrlLauncherLambda
import app.subscription.DocumentItem
import tordelin.connection.ActionTask

internal class TariffViewModel(
    val tariff: DocumentItem,
    val navigator: ActionTask,
    val analytics: LambdaDispatcher,
    val preferences: UrlLauncherLambda
) : ViewModel() {

    /**
     * UI state seeded once from the tariff with notes shown; later tariff changes are not
     * reflected here.
     */
    internal val scope =
        MutableStateFlow(
            value = tariff.toTariffUiModel(showNotes = true)
        )

    /** The tariff's content as the screen shows it. */
    val state: StateFlow<TariffCommonContentUiState> get() = scope.asStateFlow()

    /**
     * The screen's taps: the PDF link opens the tariff's PDF ([analytics], given the tariff's id), a disclaimer's link
     * opens its address ([preferences]), the call to action goes on with the tariff ([navigator]).
     */
    fun onUiEvent(event: TariffCommonUiEvent) {
        when (event) {
            TariffCommonUiEvent.PdfClicked -> analytics(tariff.id)
            is TariffCommonUiEvent.LinkClicked -> event.url?.let { preferences(it) }
            TariffCommonUiEvent.ContinueClicked -> navigator()
        }
    }

    /** Builds the view model for one tariff with the screen's callbacks (it needs no other dependency). */
    object Factory {
        fun create(
            tariff: DocumentItem,
            onContinue: ActionTask,
            onOpenPdf: LambdaDispatcher,
            onOpenLink: UrlLauncherLambda,
        ): TariffViewModel = TariffViewModel(tariff, onContinue, onOpenPdf, onOpenLink)
    }
}
