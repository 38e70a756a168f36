/*
 * Redeems a coupon code by passing it to the repository, exposed as a suspend function from code
 * to Result.
 */
package coupons.presentation

import coupon.DependencyProvider
import app.charging2.CouponsResponse

internal class CouponCodeUpdateAction(
    private val repository: DependencyProvider,
) : suspend (String) -> Result<CouponsResponse> {
    override suspend fun invoke(code: String): Result<CouponsResponse> {
        return repository.redeemCoupon(code)
    }
}
