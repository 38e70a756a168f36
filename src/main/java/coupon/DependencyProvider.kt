package coupon

import app.ui10.unwrapResult
import app.charging2.CouponRedeemRequest

class DependencyProvider(
    private val api: ServiceApiFactoryTarget,
) {
    suspend fun getCoupons() = api.getCoupons().unwrapResult()

    suspend fun getTermsPdf() = api.getTermsPdf().unwrapResult()

    /**
     * Wraps the raw code in a CouponRedeemRequest body.
     */
    suspend fun redeemCoupon(couponCode: String) = api.redeemCoupon(CouponRedeemRequest(couponCode)).unwrapResult()
}
