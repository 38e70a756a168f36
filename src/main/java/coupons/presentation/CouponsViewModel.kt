/*
 * Drives the coupon screen. Four mutable flows hold the last request outcome, the latest coupon
 * response, the typed code and a dialog flag, and CouponMapper combines them into uiState. Screen
 * events either update these flows or launch fetch and redemption calls in viewModelScope.
 * Navigation-style actions go to the injected callbacks. Coupons are loaded once, when the view
 * model is created.
 */
package coupons.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.UiState
import app.charging2.CouponsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class CouponsViewModel(
    private val fetchCoupons: suspend () -> Result<CouponsResponse>,
    private val applyCode: suspend (String) -> Result<CouponsResponse>,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onRetry: () -> Unit,
) : ViewModel() {
    /**
     * Null means a request is running. Otherwise it records only success or the failure, because
     * the response itself is stored separately.
     */
    private val resultState: MutableStateFlow<Result<Unit>?> = MutableStateFlow(value = null)
    /**
     * Latest successful response. A failed fetch resets it to null, but a failed redemption leaves
     * it unchanged.
     */
    private val selectedCoupon: MutableStateFlow<CouponsResponse?> = MutableStateFlow(value = null)
    private val codeInput = MutableStateFlow(value = "")
    /**
     * Passed to the mapper as the showIntro flag for new users, and checked when back is pressed.
     */
    private val dialogVisible = MutableStateFlow(value = true)

    /**
     * Recomputed whenever any of the four flows changes. WhileSubscribed stops collecting when
     * nothing observes, and loading is shown until the first combined value arrives.
     */
    val uiState: StateFlow<UiState> = combine(
        flow = resultState,
        flow2 = selectedCoupon,
        flow3 = codeInput,
        flow4 = dialogVisible,
        transform = CouponMapper::map,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = UiState(ErrorUiStateContent.loading),
    )

    init {
        // The initial load does not null resultState, because it already starts as null and so
        // shows loading.
        viewModelScope.launch { loadCoupons() }
    }

    fun onEvent(event: CouponsEvent) {
        when (event) {
            is OnRedeemClick -> submitCouponCode()
            is OnCouponCodeUpdate -> {
                // Codes are stored upper-cased, so "ab12" becomes "AB12" before format validation.
                val updated = event.value.uppercase()
                codeInput.value = updated
                // Setting success clears any error text left by a previous request.
                resultState.value = Result.success(Unit)
            }

            is OnPrimaryActionClick -> onPrimaryAction()
            is OnSecondaryActionClick -> onSecondaryAction()
            is OnBackPressed -> if (dialogVisible.value) onRetry() else dialogVisible.value = true
            is OnRetryClick -> if (selectedCoupon.value == null) reloadCoupons() else submitCouponCode()
            // With no loaded coupons the retry callback runs. Otherwise dismissing only clears the
            // error and keeps the cached coupons.
            OnErrorDismissed -> if (selectedCoupon.value == null) onRetry() else resultState.value = Result.success(Unit)
        }
    }

    private fun reloadCoupons() {
        resultState.value = null
        viewModelScope.launch { loadCoupons() }
    }

    private fun submitCouponCode() {
        // Clearing the result first shows the loading state until the call finishes.
        resultState.value = null
        viewModelScope.launch {
            val response = applyCode(codeInput.value)
            // On failure the previous response is kept, so the screen can show the existing
            // coupons alongside the error message.
            response.getOrNull()?.let { selectedCoupon.value = it }
            // map drops the payload but keeps a failure's exception for the mapper.
            resultState.value = response.map { }
        }
    }

    private suspend fun loadCoupons() {
        val response = fetchCoupons()
        // A failed fetch clears the response, so the mapper shows the error state instead of stale
        // coupons.
        selectedCoupon.value = response.getOrNull()
        resultState.value = response.map { }
    }
}
