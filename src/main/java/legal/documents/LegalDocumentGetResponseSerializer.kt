/*
 * Hand-written kotlinx serializer for LegalDocumentGetResponse built on internal plugin APIs,
 * hence the file-level suppressions and opt-ins. Descriptor, childSerializers, deserialize and
 * serialize share one index order: 0 for legalTexts, whose list serializer comes from the
 * response's companion array, and 1 for countryCode. Decoding accepts elements in any order, sets
 * one mask bit per seen index, and fails unless both are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package legal.documents

import app.consent3.LegalText
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

public object LegalDocumentGetResponseSerializer :
        GeneratedSerializer<LegalDocumentGetResponse> {
    /**
     * Two elements; passing false to addElement marks each as not optional, which the seenMask
     * check in deserialize enforces.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                            "veltenor.charging.multicharge.sdk.headless.legal.internal.models.HeadlessLegalDocumentGetResponse",
                            this,
                            2
                    )
                    .apply {
                        addElement("legalTexts", false)
                        addElement("countryCode", false)
                    }

    /**
     * Order must match element indices; countryCode gets a nullable String serializer because null
     * is a legal value.
     */
    public override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(LegalDocumentGetResponse.serializers[0]!!, String.serializer().nullable)

    public override fun deserialize(decoder: Decoder): LegalDocumentGetResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializationStrategies: Array<KSerializer<*>?> =
                LegalDocumentGetResponse.serializers
        // Typed Any? because the slot-0 serializer is KSerializer<*>; it is cast back to a list
        // only after decoding ends.
        var complexObjectEncoded: Any? = null
        var countryCode: String? = null
        var continueReading = true
        // Bit 1 marks legalTexts, bit 2 countryCode; e.g. legalTexts then countryCode gives 1,
        // then 3, passing the check below.
        var seenMask = 0
        while (continueReading) {
            val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, signalling no more elements.
            if (decodeElementIndex == -1) {
                continueReading = false
            } else if (decodeElementIndex == 0) {
                complexObjectEncoded =
                        compositeDecoder.decodeSerializableElement(
                                descriptor,
                                0,
                                serializationStrategies[0]!!,
                                complexObjectEncoded
                        )
                seenMask = seenMask or 1
            } else if (decodeElementIndex == 1) {
                // The nullable decode lets an explicit null through while still counting the
                // element as present.
                countryCode =
                        compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                countryCode
                        )
                seenMask = seenMask or 2
            } else {
                // Any index beyond 1 aborts decoding with UnknownFieldException.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both elements are required, even though countryCode may be null.
        if ((seenMask and 3) != 3) {
            // Example: reading only legalTexts gives mask 1; 1 and 3 is 1, so countryCode is
            // reported missing.
            throwMissingFieldException(seenMask, 3, descriptor)
        }
        // Unchecked cast: once the mask check passes, slot 0 was filled by the list serializer.
        @Suppress("UNCHECKED_CAST")
        return LegalDocumentGetResponse(complexObjectEncoded as List<LegalText>, countryCode)
    }

    /**
     * Writes both elements in index order; countryCode is passed even when null, leaving null
     * handling to the encoder's format.
     */
    public override fun serialize(
            encoder: Encoder,
            value: LegalDocumentGetResponse
    ) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        beginStructure.encodeSerializableElement(
                descriptor,
                0,
                LegalDocumentGetResponse.serializers[0] as KSerializer<List<LegalText>>,
                value.legalTexts
        )
        beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.countryCode
        )
        beginStructure.endStructure(descriptor)
    }

    /**
     * No type parameters, so an empty array.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
