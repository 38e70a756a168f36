/*
 * Turns the view model's four state values into a UiState for the coupon screen. map chooses
 * between loading, error and content. toSubscription builds the code input and picks a screen
 * variant from the response status. toCouponItems converts transit coupons into presentation rows.
 * The object holds no state, so every result depends only on its arguments.
 */
package coupons.presentation

import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.UiState
import app.charging2.BffCoupon
import app.charging2.CouponsResponse
import app.charging2.Battery as Status

internal object CouponMapper {

    /**
     * Builds the screen state from the last request result, the loaded coupons, the entered code and the flag.
     */
    fun map(
        result: Result<Unit>?,
        response: CouponsResponse?,
        code: String,
        dialogVisible: Boolean,
    ): UiState = when {
        // A null result means a request is in flight, because the view model nulls it before each
        // fetch or redemption, so loading wins over any cached response.
        result == null -> UiState(ErrorUiStateContent.loading)
        // With a result but no response there is nothing to list, so the failure's exception, or
        // null on success, becomes the error content.
        response == null -> UiState(ErrorUiStateContent.fromThrowable(result.exceptionOrNull()))
        else -> UiState(response.toSubscription(result.exceptionOrNull()?.message, code, dialogVisible))
    }

    /**
     * The last request's failure message arrives as selectedCode, and the view model's dialog flag
     * arrives as isSuccessfulRedemption. Example: after a failed redemption with message "Invalid
     * code" and a cached response, errorText is "Invalid code" and the error is visible. After a
     * success both are null and hidden.
     */
    fun CouponsResponse.toSubscription(
        selectedCode: String?,
        enteredCode: String,
        isSuccessfulRedemption: Boolean,
    ): CouponScreenState {
        // The redeem button is enabled only when the whole entered code matches allowedCodeFormat,
        // because matches tests the full string rather than a substring.
        val codePattern = Regex(pattern = allowedCodeFormat)
        val isValid = enteredCode.matches(regex = codePattern)
        // An empty message counts as no error, so a failure without text keeps the error hidden
        // while errorText is the empty string.
        val hasResponseError = selectedCode != null && selectedCode.isNotEmpty()

        val couponResultInput = CouponInput(
            couponCode = enteredCode,
            errorText = selectedCode,
            isRedeemCtaEnabled = isValid,
            isErrorVisible = hasResponseError,
        )

        // Each status selects one screen variant. Only New and Active carry the code input, and
        // Inactive carries no subscription data.
        return when (status) {
            Status.New -> NewUser(
                coupon = couponResultInput,
                showIntro = isSuccessfulRedemption,
            )

            Status.Active -> ActiveSubscription(
                remainingCredit = formattedRemainingCredit,
                coupon = couponResultInput,
                activeCoupons = activeCoupons.toCouponItems(),
                inactiveCoupons = inactiveCoupons.toCouponItems(),
            )

            // Expired keeps the credit and both coupon lists but offers no code input.
            Status.Expired -> ExpiredSubscription(
                remainingCredit = formattedRemainingCredit,
                activeCoupons = activeCoupons.toCouponItems(),
                inactiveCoupons = inactiveCoupons.toCouponItems(),
            )

            Status.Inactive -> NoSubscription
        }
    }

    /**
     * Converts [BffCoupon] transit models to the [Coupon] presentation model.
     */
    private fun List<BffCoupon>.toCouponItems(): CouponList {
        // An empty list maps to NoCoupons, so CouponItems always holds at least one row.
        return if (this.isEmpty()) {
            NoCoupons
        } else {
            CouponItems(
                items = this.map {
                    // Fields are copied one to one, and the order of the input list is kept.
                    Coupon(
                        formattedExpirationDate = it.formattedExpirationDate,
                        code = it.code,
                        formattedRemainingCredit = it.formattedRemainingCredit,
                        originalCreditLabel = it.originalCreditLabel,
                        formattedOriginalCredit = it.formattedOriginalCredit,
                        redemptionDateLabel = it.redemptionDateLabel,
                        formattedRedemptionDate = it.formattedRedemptionDate,
                        showExpirationWarning = it.showExpirationWarning,
                    )
                },
            )
        }
    }
}
