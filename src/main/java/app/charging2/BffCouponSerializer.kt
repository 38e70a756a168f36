/*
 * Converts BffCoupon to and from any kotlinx.serialization format as a structure of eight required
 * elements, indexed 0 to 7 in constructor order. serialize writes each element by index.
 * deserialize takes the elements in whatever order the decoder reports, sets one mask bit per
 * element, and builds the object only when all eight bits are set. The descriptor, both methods
 * and childSerializers share these indices, so changing an element means changing all four
 * together.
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
object BffCouponSerializer : GeneratedSerializer<BffCoupon> {
    /**
     * Each addElement call takes the next index, and optional false makes every element required
     * when decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.coupons.models.BffCoupon", this, 8).apply {
            addElement("formattedExpirationDate", false)
            addElement("code", false)
            addElement("formattedRemainingCredit", false)
            addElement("originalCreditLabel", false)
            addElement("formattedOriginalCredit", false)
            addElement("redemptionDateLabel", false)
            addElement("formattedRedemptionDate", false)
            addElement("showExpirationWarning", false)
        }

    /**
     * All eight elements are written every time: the flag through encodeBooleanElement and the
     * rest as strings.
     */
    override fun serialize(encoder: Encoder, value: BffCoupon) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.formattedExpirationDate)
        composite.encodeStringElement(descriptor, 1, value.code)
        composite.encodeStringElement(descriptor, 2, value.formattedRemainingCredit)
        composite.encodeStringElement(descriptor, 3, value.originalCreditLabel)
        composite.encodeStringElement(descriptor, 4, value.formattedOriginalCredit)
        composite.encodeStringElement(descriptor, 5, value.redemptionDateLabel)
        composite.encodeStringElement(descriptor, 6, value.formattedRedemptionDate)
        composite.encodeBooleanElement(descriptor, 7, value.showExpirationWarning)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BffCoupon {
        val composite = decoder.beginStructure(descriptor)
        var formattedExpirationDate: String? = null
        var code: String? = null
        var formattedRemainingCredit: String? = null
        var originalCreditLabel: String? = null
        var formattedOriginalCredit: String? = null
        var redemptionDateLabel: String? = null
        var formattedRedemptionDate: String? = null
        // false is only a placeholder; bit 0x80 of seenMask, not this value, shows whether the
        // flag was read.
        var showExpirationWarning: Boolean = false
        // Element i sets bit 1 shl i, so 0x1 is formattedExpirationDate and 0x80 is
        // showExpirationWarning, and a complete object gives 0xff.
        var seenMask = 0
        var keepLooping = true
        while (keepLooping) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> keepLooping = false
                0 -> {
                    formattedExpirationDate = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    code = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    formattedRemainingCredit = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    originalCreditLabel = composite.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    formattedOriginalCredit = composite.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    redemptionDateLabel = composite.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    formattedRedemptionDate = composite.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    showExpirationWarning = composite.decodeBooleanElement(descriptor, 7)
                    seenMask = seenMask or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All eight elements are required.
        if ((seenMask and 0xff) != 0xff) {
            // Example: input lacking code leaves bit 0x2 clear, so seenMask is 0xfd; 0xfd and 0xff
            // is 0xfd, not 0xff, so this throws for the missing element.
            throwMissingFieldException(seenMask, 0xff, descriptor)
        }
        // Reached only with every bit set, and each decodeStringElement result is a non-null
        // String, so none of these !! assertions throws.
        return BffCoupon(
            formattedExpirationDate!!,
            code!!,
            formattedRemainingCredit!!,
            originalCreditLabel!!,
            formattedOriginalCredit!!,
            redemptionDateLabel!!,
            formattedRedemptionDate!!,
            showExpirationWarning
        )
    }

    /**
     * Serializers by descriptor index: seven String serializers, then Boolean for index 7,
     * matching the addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer()
    )

    /**
     * BffCoupon takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
