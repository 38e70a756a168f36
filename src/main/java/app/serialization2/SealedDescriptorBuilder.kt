/*
 * Fills a class descriptor in one of two modes chosen by kind. Kind 0 adds the required string
 * "type" element and a sealed "value" descriptor whose contents come from a nested builder in the
 * other mode. That nested builder adds the serializer's subclass descriptors, and any kind other
 * than 0 behaves the same way.
 */
package app.serialization2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class SealedDescriptorBuilder(private val serializer: SealedClassSerializer<*>, private val kind : Int) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when(kind) {
            0 -> {
                builder.element(
                    "type",
                    String.serializer().descriptor,
                    annotations = emptyList(),
                    isOptional = false
                )
                // "value" lists one element per registered subclass
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>",
                        PolymorphicKind.SEALED,
                        builder = SealedDescriptorBuilder(serializer, 1)
                    ),
                    emptyList(),
                    false
                )
                // The base serializer's annotations go on the outer descriptor only, not on the
                // nested sealed one.
                builder.annotations = serializer._annotations
            }

            else -> {
                // The loop variable shadows the constructor's serializer, so inside the loop
                // serializer is each subclass serializer, keyed by its serial name.
                for ((name, serializer) in serializer.serialName2Serializer) {
                    builder.element(name, serializer.descriptor, emptyList(), false)
                }
            }
        }
    }
}
