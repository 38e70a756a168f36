/*
 * Loads the coupon data by delegating to the repository, exposed as a parameterless suspend
 * function returning a Result.
 */
package coupons.presentation

import coupon.DependencyProvider
import app.charging2.CouponsResponse

internal class CouponsFetchAction(
    private val repository: DependencyProvider,
) : suspend () -> Result<CouponsResponse> {
    override suspend fun invoke(): Result<CouponsResponse> {
        return repository.getCoupons()
    }
}
