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
object ConditionSerializer : GeneratedSerializer<Condition> {
    /**
     * Four elements: caption (0) and value (1) are required, subcaption (2) and description (3)
     * are optional; element index n sets bit 1 shl n in seen.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name is a fixed string, independent of the Kotlin class name.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.subscription.models.Condition", this, 4)
        pluginGeneratedSerialDescriptor.addElement("caption", false)
        pluginGeneratedSerialDescriptor.addElement("value", false)
        pluginGeneratedSerialDescriptor.addElement("subcaption", true)
        pluginGeneratedSerialDescriptor.addElement("description", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Order follows the descriptor; the two optional strings use the nullable String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, stringSerializer.nullable, stringSerializer.nullable)
    }

    /**
     * Loops until decodeElementIndex returns -1, storing each element and setting its bit; the
     * required-field check is left to Condition's constructor, which throws when bit 1 or bit 2 is
     * missing.
     */
    override fun deserialize(decoder: Decoder): Condition {
        val beginStructure = decoder.beginStructure(descriptor)
        var caption: String? = null
        var value: String? = null
        var subcaption: String? = null
        var description: String? = null
        var seen = 0
        var reading = true
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    caption = beginStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                } else if (decodeElementIndex == 1) {
                    value = beginStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                } else if (decodeElementIndex == 2) {
                    // Decoded with a nullable serializer, so an explicit null in the input still
                    // sets bit 4 and yields null.
                    subcaption = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), subcaption)
                    seen = seen or 4
                } else if (decodeElementIndex != 3) {
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    description = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), description)
                    seen = seen or 8
                }
            } else {
                reading = false
            }
        }
        beginStructure.endStructure(descriptor)
        // Arguments follow the constructor's own order, caption then seen, not the descriptor
        // order.
        return Condition(caption, seen, value, subcaption, description)
    }

    override fun serialize(encoder: Encoder, value: Condition) {
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeStringElement(descriptor, 0, value.caption)
        beginStructure.encodeStringElement(descriptor, 1, value.value)
        // An optional string is written only when it is non-null or the format asks for defaults;
        // an omitted one decodes back to null because its bit stays clear.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.subcaption != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.subcaption)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * Empty because Condition has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
