/*
 * Request body carrying one coupon code, encoded by CouponRedeemRequestSerializer.
 */
package app.charging2

import kotlinx.serialization.Serializable

@Serializable(with = CouponRedeemRequestSerializer::class)
data class CouponRedeemRequest(val couponCode: String)
