/*
 * Converts CouponRedeemRequest to and from a structure with one required string element,
 * couponCode, at index 0. serialize writes that element. deserialize loops over the indices the
 * decoder reports and records index 0 in bit 0x1 of a mask. It throws if an unknown index is
 * reported or if the element never appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.charging2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CouponRedeemRequestSerializer : GeneratedSerializer<CouponRedeemRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.coupons.models.CouponRedeemRequest", this, 1).apply {
            addElement("couponCode", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: CouponRedeemRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.couponCode)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CouponRedeemRequest {
        val composite = decoder.beginStructure(descriptor)
        var couponCode: String? = null
        var seenMask = 0
        loop@ while (true) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                // DECODE_DONE means no elements remain; the labelled break leaves the while (true)
                // loop.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    couponCode = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The single element is required.
        if ((seenMask and 0x1) != 0x1) {
            // Example: an empty object leaves seenMask at 0, and 0 and 0x1 is 0, so this throws
            // for couponCode.
            throwMissingFieldException(seenMask, 0x1, descriptor)
        }
        // The mask check above ensures couponCode was assigned a non-null string, so the !! does
        // not throw.
        return CouponRedeemRequest(couponCode!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
