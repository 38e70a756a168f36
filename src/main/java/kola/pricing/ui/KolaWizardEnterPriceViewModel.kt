/*
 * Keeps four mutable flows for the price-entry screen, which EnterPriceSubmitLambda updates, and
 * combines them into one read-only UiState flow.
 */
package kola.pricing.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import rates.PriceInput
import ui.loadingcontent.ErrorState

class KolaWizardEnterPriceViewModel(
    val paymentInfo: PriceInput?,
    val profileUuid: String,
    val submitAction: PriceSubmitLambda
) : ViewModel() {
    val priceState = MutableStateFlow("")
    val fixedRateRegisteredState = MutableStateFlow(false)
    val isSettingState = MutableStateFlow(false)

    val errorState = MutableStateFlow<ErrorState?>(null)

    val uiState = combine(
        priceState, fixedRateRegisteredState, isSettingState, errorState
    ) { priceText, fixedRateRegistered, isSettingFixedRates, errorState ->

        val isPriceCorrect = priceText.isNotEmpty() && priceText.toDoubleOrNull() != null
        KolaWizardEnterPriceUiState(
            currency = paymentInfo?.text ?: "",
            price = priceText,
            isSettingFixedRates = isSettingFixedRates,
            error = errorState,
            isPriceCorrect = isPriceCorrect,
            fixedRateRegistered = fixedRateRegistered,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        KolaWizardEnterPriceUiState(
            currency = "",
            price = "",
            isSettingFixedRates = false,
            error = null,
            isPriceCorrect = false,
            fixedRateRegistered = false,
        )
    )
}
