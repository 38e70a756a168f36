package kola.overview

import app.kola.KolaTariff
import ui.loadingcontent.ErrorState

/**
 * UI State contains state needed by the UI
 */

data class KolaOverviewUiState(
    val tariffList: List<KolaTariff>,
    val isFetchingTariffs: Boolean,
    val error: ErrorState?,
    val isGoToWizardSelected: Boolean,
)
