/*
 * Reads and writes QuavoMexFilter as a three-element structure. Decoding loops over element
 * indices, fills locals and ORs a bit per element into a mask that must reach 7 before the object
 * is built. Encoding writes the three elements in index order with no default skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.history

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Three required elements: type (enum), value (nullable) and display. The enum serializer comes
 * from QuavoMexFilter.childSerializers and is cast, hence the unchecked-cast
 * suppression.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object QuavoMexFilterSerializer :
  GeneratedSerializer<QuavoMexFilter> {
  override val descriptor: SerialDescriptor

  init {
    // The element order type, value, display fixes the indices 0, 1 and 2 used below, and none is
    // marked optional.
    val serialDescriptor = PluginGeneratedSerialDescriptor(
      "veltenor.charging.multicharge.kitten.welvivia.models.home.QuavoMexFilter",
      QuavoMexFilterSerializer, 3
    )
    serialDescriptor.addElement("type", false)
    serialDescriptor.addElement("value", false)
    serialDescriptor.addElement("display", false)
    descriptor = serialDescriptor
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return super.typeParametersSerializers()
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The !! fails at once if the companion array holds null at index 0.
    val typeSerializer: KSerializer<*> = QuavoMexFilter.childSerializers[0]!!
    val stringSerializer = String.serializer()
    return arrayOf<KSerializer<*>>(typeSerializer, stringSerializer.nullable, stringSerializer)
  }

  override fun deserialize(decoder: Decoder): QuavoMexFilter {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers = QuavoMexFilter.childSerializers
    var type: QuavoMexFilterType? = null
    var decoding = true
    var seen = 0
    var value: String? = null
    var display: String? = null
    // The nested ifs dispatch on index from the innermost case outward: 2 reads display, 1 reads
    // value, 0 reads type, and -1 ends the loop. Each branch continues on to fetch the next index.
    while (decoding) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              throw UnknownFieldException(index)
            }
            display = compositeDecoder.decodeStringElement(descriptor, 2)
            seen = seen or 4
            continue
          }
          // value is nullable, so an explicit null still sets bit 2 and counts as present.
          value = compositeDecoder.decodeNullableSerializableElement(
            descriptor, 1, String.serializer(), value
          )
          seen = seen or 2
          continue
        }
        // Unlike value, type is decoded with the non-nullable call, again passing the current
        // local as the previous value.
        type = compositeDecoder.decodeSerializableElement(
          descriptor, 0, childSerializers[0] as KSerializer<QuavoMexFilterType>, type
        )
        seen = seen or 1
        continue
      }
      decoding = false
    }
    compositeDecoder.endStructure(descriptor)
    // All three elements are required
    if (7 != (seen and 7)) {
      // Example: input with only type and display gives seen 5, so 7 != 5 and the exception
      // reports value as missing, even though value itself may be null.
      throwMissingFieldException(seen, 7, descriptor)
    }
    return QuavoMexFilter(
      type as QuavoMexFilterType,
      value,
      display as String
    )
  }

  override fun serialize(encoder: Encoder, value: QuavoMexFilter) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // Uses the same companion serializer as decoding, so both directions agree on the enum's wire
    // form.
    compositeEncoder.encodeSerializableElement(
      descriptor,
      0,
      QuavoMexFilter.childSerializers[0] as KSerializer<QuavoMexFilterType>,
      value.type
    )
    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
    compositeEncoder.encodeStringElement(descriptor, 2, value.display)
    compositeEncoder.endStructure(descriptor)
  }
}
