// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscription

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Element indices 0 to 3 are formattedStartDateTime, tariff, customerCarePhone and
 * customerCareEmail; only the first two are required, and the contact fields may be left out.
 */
@OptIn(InternalSerializationApi::class)
object FollowUpSubscriptionSerializer : GeneratedSerializer<FollowUpSubscription> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "veltenor.charging.multicharge.kitten.subscription.models.FollowUpSubscription",
        this, 4
    ).apply {
        addElement("formattedStartDateTime", isOptional = false)
        addElement("tariff", isOptional = false)
        addElement("customerCarePhone", isOptional = true)
        addElement("customerCareEmail", isOptional = true)
    }

    /**
     * Order must match the descriptor; the tariff element uses TariffSerializer for its
     * DocumentItem value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = listOf(
        String.serializer(),
        TariffSerializer,
        String.serializer().nullable,
        String.serializer().nullable,
    ).toTypedArray()

    override fun deserialize(decoder: Decoder): FollowUpSubscription {

        val compositeDecoder = decoder.beginStructure(descriptor)

        var formattedStartDateTime: String? = null
        var tariff: DocumentItem? = null
        var customerCarePhone: String? = null
        var customerCareEmail: String? = null

        // Read elements in any order until the structure is ended
        // or an unknown field is encountered
        var doContinue = true
        // Bits 1, 2, 4 and 8 record that elements 0 to 3 were read.
        var seen1 = 0
        while (doContinue) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    // Exit the loop when the structure is ended
                    doContinue = false
                }
                0 -> {
                    formattedStartDateTime =
                        compositeDecoder.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    // The earlier tariff is handed back so a format can merge a repeated element,
                    // and the result is cast to DocumentItem.
                    tariff = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        TariffSerializer,
                        tariff
                    ) as DocumentItem
                    seen1 = seen1 or 2
                }
                2 -> {
                    // A phone key holding an explicit null decodes to null and still sets bit 4.
                    customerCarePhone = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        customerCarePhone
                    ) as String?
                    seen1 = seen1 or 4
                }
                3 -> {
                    customerCareEmail = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        customerCareEmail
                    ) as String?
                    seen1 = seen1 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Example: input with only formattedStartDateTime and customerCareEmail gives seen1 = 1 or
        // 8 = 9; 9 and 3 = 1, so tariff is reported missing. Absent contact fields simply keep
        // their null starting values.
        compositeDecoder.endStructure(descriptor)

        // formattedStartDateTime and tariff are required
        if ((seen1 and 3) != 3) throwMissingFieldException(seen1, 3, descriptor)

        // The !! operators cannot fail after the check, because bits 0 and 1 are set only
        // alongside the assignments of these two values.
        return FollowUpSubscription(
            formattedStartDateTime!!, tariff!!,
            customerCarePhone, customerCareEmail
        )
    }

    override fun serialize(encoder: Encoder, value: FollowUpSubscription) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.formattedStartDateTime)
        compositeEncoder.encodeSerializableElement(descriptor, 1, TariffSerializer, value.tariff)
        // Null contact fields are left out unless the format asks for defaults to be encoded;
        // non-null ones are always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.customerCarePhone != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(),
                value.customerCarePhone
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.customerCareEmail != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(),
                value.customerCareEmail
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because FollowUpSubscription is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
