/*
 * Delegates all serialization to the kotlinx PolymorphicSerializer for the same base class,
 * overriding only the descriptor and toString. The descriptor is an OPEN polymorphic one with a
 * required string "type" element and a contextual "value" element, both named after the base
 * class's simple name.
 */
package app.serialization2

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
class PolymorphicSerializer(val baseClass: KClass<Any>) : KSerializer<Any> by kotlinx.serialization.PolymorphicSerializer(baseClass) {

    /**
     * PUBLICATION lets concurrent first reads each build a descriptor, but only one result is kept
     * and returned from then on.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
            PolymorphicKind.OPEN
        ) {
            element(
                "type",
                String.serializer().descriptor,
                annotations = emptyList(),
                isOptional = false
            )
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
            )
        }
    }

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
