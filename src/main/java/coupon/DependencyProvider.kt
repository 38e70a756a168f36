package coupon

import app.ui10.unwrapResult
import app.charging2.CouponRedeemRequest

class DependencyProvider(
    private val api: ServiceApiFactoryTarget,
) {
    suspend fun getCoupons() = api.getCoupons().unwrapResult()

    suspend fun getTermsPdf() = api.getTermsPdf().unwrapResult()

    /**
     * The coupons' terms as a PDF file, under the name the locator-resolved lookup
     * (navigation.actions.SuspendedDependencyLookup) calls it by.
     */
    suspend fun provide() = getTermsPdf()

    /**
     * Wraps the raw code in a CouponRedeemRequest body.
     */
    suspend fun redeemCoupon(couponCode: String) = api.redeemCoupon(CouponRedeemRequest(couponCode)).unwrapResult()
}
