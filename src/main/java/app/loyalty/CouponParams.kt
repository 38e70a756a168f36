package app.loyalty

/** Which challenge's coupon to look up, and in which list. */
data class CouponParams(val challengeId: String, val couponTab: CouponTab)

/** The coupon list under the name the challenges screen uses. */
typealias DataSource = CouponTab
