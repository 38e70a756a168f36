package currency

import androidx.compose.runtime.State
import app.wizard.currency.CurrencyContentState
import app.wizard.currency.HasContent
import app.wizard.currency.NoContent

/**
 * What the currency step does on a new [uiState]: back when back was chosen, on to the next step
 * with the chosen currency when next was chosen, and a load when nothing is loaded, loading or
 * failed. The callbacks are read through their holders, so the latest ones run.
 */
suspend fun CurrencyEffect(
    uiState: CurrencyContentState,
    loadCurrencies: () -> Unit,
    navigateUp: State<() -> Unit>,
    onNext: State<(Any) -> Unit>,
) {
    when {
        uiState.isBackSelected -> navigateUp.value()
        uiState is HasContent && uiState.isNextSelected ->
            uiState.data.selectedCurrency?.let { onNext.value(it) }
        uiState is NoContent && !uiState.isLoadingCurrencies && uiState.error == null -> loadCurrencies()
    }
}
