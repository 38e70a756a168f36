/*
 * Converts CouponsResponse to and from five required elements: two strings, a Battery value and
 * two lists of BffCoupon. The strings are handled directly. Indices 2, 3 and 4 delegate to
 * serializers taken from CouponsResponse.serializers at the same index, so that array's positions
 * must line up with the descriptor. deserialize collects elements in any order into nullable
 * locals and marks each in a bit mask; it builds the response only once all five bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.charging2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CouponsResponseSerializer : GeneratedSerializer<CouponsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.coupons.models.CouponsResponse", this, 5).apply {
            addElement("formattedRemainingCredit", false)
            addElement("allowedCodeFormat", false)
            addElement("status", false)
            addElement("activeCoupons", false)
            addElement("inactiveCoupons", false)
        }

    override fun serialize(encoder: Encoder, value: CouponsResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.formattedRemainingCredit)
        composite.encodeStringElement(descriptor, 1, value.allowedCodeFormat)
        // Each serializer is cast to KSerializer<Any?> so the typed property can be passed to
        // encodeSerializableElement without a matching generic type.
        composite.encodeSerializableElement(descriptor, 2, CouponsResponse.serializers[2] as KSerializer<Any?>, value.status)
        composite.encodeSerializableElement(descriptor, 3, CouponsResponse.serializers[3] as KSerializer<Any?>, value.activeCoupons)
        composite.encodeSerializableElement(descriptor, 4, CouponsResponse.serializers[4] as KSerializer<Any?>, value.inactiveCoupons)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CouponsResponse {
        val composite = decoder.beginStructure(descriptor)
        var formattedRemainingCredit: String? = null
        var allowedCodeFormat: String? = null
        var status: Battery? = null
        var activeCoupons: List<BffCoupon>? = null
        var inactiveCoupons: List<BffCoupon>? = null
        // Bits 0x1 to 0x10 mark indices 0 to 4; a complete object gives 0x1f.
        var seenMask = 0
        var keepLooping = true
        while (keepLooping) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepLooping = false
                0 -> {
                    formattedRemainingCredit = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    allowedCodeFormat = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    // The current local, null unless the element appeared earlier, is passed as
                    // the previous value, and the Any? result is cast back to the declared type.
                    status = composite.decodeSerializableElement(descriptor, 2, CouponsResponse.serializers[2] as KSerializer<Any?>, status) as Battery?
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    activeCoupons = composite.decodeSerializableElement(descriptor, 3, CouponsResponse.serializers[3] as KSerializer<Any?>, activeCoupons) as List<BffCoupon>?
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    inactiveCoupons = composite.decodeSerializableElement(descriptor, 4, CouponsResponse.serializers[4] as KSerializer<Any?>, inactiveCoupons) as List<BffCoupon>?
                    seenMask = seenMask or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All five elements are required.
        if ((seenMask and 0x1f) != 0x1f) {
            // Example: a response without inactiveCoupons yields seenMask 0xf; 0xf and 0x1f is
            // 0xf, so this throws instead of building a response.
            throwMissingFieldException(seenMask, 0x1f, descriptor)
        }
        // A set bit means its branch ran; each !! then asserts that the value that branch decoded
        // is non-null.
        return CouponsResponse(
            formattedRemainingCredit!!,
            allowedCodeFormat!!,
            status!!,
            activeCoupons!!,
            inactiveCoupons!!
        )
    }

    /**
     * Reuses the same CouponsResponse.serializers entries as serialize and deserialize, with !!
     * asserting that each entry for indices 2 to 4 is non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        CouponsResponse.serializers[2]!!,
        CouponsResponse.serializers[3]!!,
        CouponsResponse.serializers[4]!!
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
