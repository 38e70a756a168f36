/*
 * Immutable snapshot of the price-entry screen, rebuilt from the view model's flows on every
 * change.
 */
package kola.pricing.ui

import ui.loadingcontent.ErrorState

data class KolaWizardEnterPriceUiState(
    val currency: String,
    val price: String,
    val isSettingFixedRates: Boolean,
    val error: ErrorState?,
    val isPriceCorrect: Boolean,
    val fixedRateRegistered: Boolean,
)
