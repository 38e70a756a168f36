// The plugin's descriptor and exception types are internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.subscription

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ActiveSubscriptionSerializer : GeneratedSerializer<ActiveSubscription> {
    /**
     * Five elements, indices 0 to 4; element n matches the bit 1 shl n that deserialize sets in
     * seen and the constructor checks.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name is a fixed string, so formats see it regardless of the Kotlin class name
        // or package.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.subscription.models.ActiveSubscription", this, 5)
        pluginGeneratedSerialDescriptor.addElement("tariff", false)
        pluginGeneratedSerialDescriptor.addElement("remainingTime", false)
        pluginGeneratedSerialDescriptor.addElement("isUpgradeAvailable", false)
        pluginGeneratedSerialDescriptor.addElement("cancelSubscriptionUrl", false)
        // Only element 4 is optional; if any other element is missing from the input,
        // ActiveSubscription's constructor throws.
        pluginGeneratedSerialDescriptor.addElement("isCancellingAutoRenewalEnabled", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Order matches the descriptor indices; element 4 uses the nullable Boolean serializer so a
     * null value is allowed.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val booleanSerializer = Boolean.serializer()
        return arrayOf<KSerializer<*>>(TariffSerializer, RemainingTimeSerializer, booleanSerializer, String.serializer(), booleanSerializer.nullable)
    }

    /**
     * Reads elements in whatever order the format supplies until decodeElementIndex returns -1,
     * recording each one in seen; missing-field checks happen later in the constructor, not here.
     */
    override fun deserialize(decoder: Decoder): ActiveSubscription {
        val beginStructure = decoder.beginStructure(descriptor)
        var cancelSubscriptionUrl: String? = null
        // isUpgradeAvailable starts false, but that default never reaches an object unless bit 4
        // is set, because the constructor requires that bit.
        var isUpgradeAvailable = false
        var isCancellingAutoRenewalEnabled: Boolean? = null
        var remainingTime: RemainingTime? = null
        var documentItem: DocumentItem? = null
        var reading = true
        var seen = 0
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                documentItem = beginStructure.decodeSerializableElement(descriptor, 0, TariffSerializer, documentItem)
                seen = seen or 1
            } else if (decodeElementIndex == 1) {
                remainingTime = beginStructure.decodeSerializableElement(descriptor, 1, RemainingTimeSerializer, remainingTime)
                seen = seen or 2
            } else if (decodeElementIndex == 2) {
                isUpgradeAvailable = beginStructure.decodeBooleanElement(descriptor, 2)
                seen = seen or 4
            } else if (decodeElementIndex == 3) {
                cancelSubscriptionUrl = beginStructure.decodeStringElement(descriptor, 3)
                seen = seen or 8
            } else if (decodeElementIndex != 4) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                isCancellingAutoRenewalEnabled = beginStructure.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isCancellingAutoRenewalEnabled)
                seen = seen or 16
            }
        }
        beginStructure.endStructure(descriptor)
        return ActiveSubscription(seen, documentItem, remainingTime, isUpgradeAvailable, cancelSubscriptionUrl, isCancellingAutoRenewalEnabled)
    }

    /**
     * The four required elements are always written, in index order.
     */
    override fun serialize(encoder: Encoder, value: ActiveSubscription) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeSerializableElement(descriptor, 0, TariffSerializer, value.tariff)
        beginStructure.encodeSerializableElement(descriptor, 1, RemainingTimeSerializer, value.remainingTime)
        beginStructure.encodeBooleanElement(descriptor, 2, value.isUpgradeAvailable)
        beginStructure.encodeStringElement(descriptor, 3, value.cancelSubscriptionUrl)
        // A null flag is omitted unless the format asks to encode defaults; decoding then leaves
        // bit 16 clear and restores null, so a round trip keeps null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.isCancellingAutoRenewalEnabled != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isCancellingAutoRenewalEnabled)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * Empty because ActiveSubscription has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
