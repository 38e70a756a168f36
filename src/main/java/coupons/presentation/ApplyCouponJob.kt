/*
 * Applies the code currently typed in the view model and publishes the result, clearing the input
 * only on success.
 */
package coupons.presentation

internal class ApplyCouponJob(
    private val viewModel: CouponsViewModel,
) {
    suspend operator fun invoke() {
        val value = viewModel.codeInput.value
        val result = viewModel.applyCode(value)
        result.onSuccess { couponsResponse ->
            viewModel.selectedCoupon.value = couponsResponse
            viewModel.resultState.value = Result.success(Unit)
            viewModel.codeInput.value = ""
        }
        result.onFailure {
            viewModel.resultState.value = Result.failure(it)
        }
    }
}
