/*
 * Fetches coupons and publishes the result as ApplyCouponJob does, storing the coupon before
 * signalling success, but never touching the code input.
 */
package coupons.presentation

internal class RedeemCouponJob(
    private val viewModel: CouponsViewModel,
) {
    suspend operator fun invoke() {
        val result = viewModel.fetchCoupons()
        result.onSuccess { couponsResponse ->
            viewModel.selectedCoupon.value = couponsResponse
            viewModel.resultState.value = Result.success(Unit)
        }
        result.onFailure {
            viewModel.resultState.value = Result.failure(it)
        }
    }
}
