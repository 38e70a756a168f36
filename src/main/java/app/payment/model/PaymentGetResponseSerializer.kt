// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import payment.models.StoredPaymentOption as PaymentOption


/**
 * Hand-written serializer for PaymentGetResponse with a single optional element at index 0.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PaymentGetResponseSerializer :
    GeneratedSerializer<PaymentGetResponse>,
    KSerializer<PaymentGetResponse> {

    /**
     * The descriptor declares one element, so decoders can only report index 0 or the end marker.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.payment.models.PaymentGetResponse", this, 1)
            .apply {
                addElement("paymentOption", isOptional = true)
            }

    /**
     * The nullable wrapper lets the element carry an explicit null as well as a stored payment
     * option.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(PaymentOption.serializer().nullable)

    override fun deserialize(decoder: Decoder): PaymentGetResponse {
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var paymentOption: PaymentOption? = null
        var decoding = true
        // Bit mask of the elements read so far
        var readElements = 0
        while (decoding) {
            // decodeElementIndex returns -1 once the input has no more elements, which ends the
            // loop; a missing paymentOption therefore stays null, matching the constructor
            // default.
            val index = beginStructure.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated key is
                    // decoded with the earlier result available rather than from scratch.
                    paymentOption = beginStructure.decodeNullableSerializableElement(descriptor, 0, PaymentOption.serializer(), paymentOption)
                    readElements = 1 or readElements
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        return PaymentGetResponse(paymentOption)
    }

    override fun serialize(encoder: Encoder, value: PaymentGetResponse) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // A null option is skipped unless the format asks for defaults to be encoded; with Json's
        // default settings, a response without an option is written as {}.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.paymentOption != null) {
            val paymentOption = value.paymentOption
            beginStructure.encodeNullableSerializableElement(descriptor, 0, PaymentOption.serializer(), paymentOption)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * The response has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
