/*
 * Turns a coupon request outcome and the selected coupon into a LoadingContentState. The result is
 * the subscription view, the subscription view with an inline coupon error, or a full-screen
 * error.
 */
package coupons.presentation

import api.error.ApiErrorException
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PaymentResult
import app.charging2.CouponsResponse

internal class CouponResultMapper {
    operator fun invoke(
        result: Result<Unit>?,
        coupon: CouponsResponse?,
        input: String,
        shouldShowDocumentsVerification: Boolean,
    ): LoadingContentState {
        // A missing result maps to the generic error content.
        if (result == null) {
            return LoadingContentState(ErrorUiStateContent)
        }
        if (result.isSuccess && coupon != null) {
            return LoadingContentState(
                CouponMapper.toSubscription(null, coupon, input, shouldShowDocumentsVerification)
            )
        }
        // Reaching here means success without a coupon, which is treated as an illegal state.
        if (result.isSuccess) {
            throw IllegalStateException()
        }
        // A coupon-specific API error is shown inline on the coupon form instead of as a full error state
        val reason = (result.exceptionOrNull()!! as? ApiErrorException)
            ?.body
            ?.error
            ?.errors
            ?.firstOrNull { it.domain == "coupon" }
            ?.reason
        // A coupon reason without a coupon falls back to the full error. For example, errors
        // [payment, coupon:r] with a coupon present show r inline.
        return if (reason != null && coupon != null) {
            LoadingContentState(
                CouponMapper.toSubscription(reason, coupon, input, shouldShowDocumentsVerification)
            )
        } else {
            LoadingContentState(PaymentResult.toErrorState(result.exceptionOrNull()!!))
        }
    }
}
