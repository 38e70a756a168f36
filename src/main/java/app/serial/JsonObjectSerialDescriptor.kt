/*
 * Supplies a serial descriptor with the structure of a String-to-JsonElement map descriptor but
 * its own serial name. Every member except serialName forwards to the wrapped map descriptor, so
 * formats see the same kind, element names, indices and element descriptors as for that map.
 */
package app.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonElement

/**
 * Describes a JSON object as a map of string keys to JSON elements,
 * published under the JsonObject serial name.
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
internal object JsonObjectSerialDescriptor: SerialDescriptor {
    /**
     * Built once when the object is first used; every forwarding member below reads from this map
     * descriptor.
     */
    private val descriptor =
        MapSerializer(
                (String.Companion).serializer(),
                JsonElement.serializer()).descriptor
    /**
     * The only member not forwarded, so this descriptor reports the JsonObject name instead of the
     * map descriptor's own name.
     */
    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    override val isNullable: Boolean get() { return descriptor.isNullable }
    override val annotations: List<Annotation> get() { return descriptor.annotations }
    override val elementsCount: Int get() = descriptor.elementsCount
    override fun getElementName(index: Int): String { return descriptor.getElementName(index) }
    override fun getElementIndex(name: String): Int { return descriptor.getElementIndex(name) }
    override fun getElementAnnotations(index: Int): List<Annotation> { return descriptor.getElementAnnotations(index) }
    override fun getElementDescriptor(index: Int): SerialDescriptor { return descriptor.getElementDescriptor(index) }
    override fun isElementOptional(index: Int): Boolean { return descriptor.isElementOptional(index) }
    override val kind: SerialKind get() = descriptor.kind
    override val isInline: Boolean get() {  return descriptor.isInline }
}
