package kola.overview

import app.kola.KolaTariff
import ui.loadingcontent.ErrorState

/**
 * ViewModel state contains model data that is read/updated based on incoming events
 * @property isFetchingTariffs boolean defines if tariffs are fetching data from network
 * @property tariffList List that holds Kola tariffs
 */
data class KolaOverviewViewModelState(
    val isFetchingTariffs: Boolean,
    val error: ErrorState?,
    val tariffList: List<KolaTariff>,
    val isGoToWizardSelected: Boolean,
)
