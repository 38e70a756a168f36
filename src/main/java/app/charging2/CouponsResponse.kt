/*
 * Serializable payload with remaining credit and allowed code format text, a battery status, and
 * active and inactive coupon lists.
 */
package app.charging2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CouponsResponse(
    val formattedRemainingCredit: String,
    val allowedCodeFormat: String,
    val status: Battery,
    val activeCoupons: List<BffCoupon>,
    val inactiveCoupons: List<BffCoupon>
) {
    companion object {
        /**
         * One slot per constructor parameter in order; the two String slots are null, and both
         * list slots wrap BffCouponSerializer.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null, null, Battery.Companion.serializer(), ListSerializer(BffCouponSerializer),
            ListSerializer(BffCouponSerializer)
        )
    }
}
