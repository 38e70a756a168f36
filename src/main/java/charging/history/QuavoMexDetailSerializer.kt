/*
 * Converts QuavoMexDetail to and from any kotlinx.serialization format as a fixed structure of ten
 * elements, indexed 0 to 9 in constructor order. The init block builds the descriptor that both
 * directions use, so the indices in deserialize and serialize must keep matching the addElement
 * order. Decoding collects each element into a local and records it in a bit mask, and every bit
 * must be set before the object is built. Encoding writes all ten elements unconditionally, nulls
 * included, in the same order.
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

@OptIn(InternalSerializationApi::class)
public object QuavoMexDetailSerializer :
  GeneratedSerializer<QuavoMexDetail> {
  override val descriptor: SerialDescriptor

  init {
    // Ten elements, and the second argument ties the descriptor back to this serializer. Every
    // element is added with isOptional false, which is what makes all of them required during
    // decoding.
    val serialDescriptor = PluginGeneratedSerialDescriptor(
      "veltenor.charging.multicharge.kitten.welvivia.models.home.QuavoMexDetail",
      QuavoMexDetailSerializer, 10
    )
    serialDescriptor.addElement("id", false)
    serialDescriptor.addElement("chargingSessionId", false)
    serialDescriptor.addElement("stationName", false)
    serialDescriptor.addElement("stationImageId", false)
    serialDescriptor.addElement("formattedDuration", false)
    serialDescriptor.addElement("formattedStartDateTime", false)
    serialDescriptor.addElement("formattedEndDateTime", false)
    serialDescriptor.addElement("formattedEnergy", false)
    serialDescriptor.addElement("formattedAuthentication", false)
    serialDescriptor.addElement("containsMissingData", false)
    descriptor = serialDescriptor
  }

  /**
   * There are no type parameters, so the interface default is returned unchanged.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return super.typeParametersSerializers()
  }

  /**
   * Per-index serializers in descriptor order. Indices 4, 7 and 8 are nullable strings, matching
   * the only nullable decode and encode calls below.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf<KSerializer<*>>(
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer,
      stringSerializer.nullable,
      stringSerializer,
      stringSerializer,
      stringSerializer.nullable,
      stringSerializer.nullable,
      Boolean.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): QuavoMexDetail {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var id: String? = null
    var chargingSessionId: String? = null
    var stationName: String? = null
    var stationImageId: String? = null
    var formattedDuration: String? = null
    var formattedStartDateTime: String? = null
    var formattedEndDateTime: String? = null
    var formattedEnergy: String? = null
    var formattedAuthentication: String? = null
    // Bit i is set once element i has been read; for example, stationName sets 0x4 and
    // containsMissingData sets 0x200.
    var seen = 0
    var containsMissingData = false
    var decoding = true
    while (decoding) {
      // Returns the next element index in whatever order the input has, or -1 once the structure
      // is exhausted. Any index outside 0 to 9 raises UnknownFieldException.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          decoding = false
        }

        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          seen = seen or 0x1
        }

        1 -> {
          chargingSessionId = compositeDecoder.decodeStringElement(descriptor, 1)
          seen = seen or 0x2
        }

        2 -> {
          stationName = compositeDecoder.decodeStringElement(descriptor, 2)
          seen = seen or 0x4
        }

        3 -> {
          stationImageId = compositeDecoder.decodeStringElement(descriptor, 3)
          seen = seen or 0x8
        }

        4 -> {
          // The current value is passed in as the previous value, so a repeated key is handed what
          // was read before. A null in the input sets the field to null but still marks it as
          // seen.
          formattedDuration = compositeDecoder.decodeNullableSerializableElement(
            descriptor, 4, String.serializer(), formattedDuration
          )
          seen = seen or 0x10
        }

        5 -> {
          formattedStartDateTime = compositeDecoder.decodeStringElement(descriptor, 5)
          seen = seen or 0x20
        }

        6 -> {
          formattedEndDateTime = compositeDecoder.decodeStringElement(descriptor, 6)
          seen = seen or 0x40
        }

        7 -> {
          formattedEnergy = compositeDecoder.decodeNullableSerializableElement(
            descriptor, 7, String.serializer(), formattedEnergy
          )
          seen = seen or 0x80
        }

        8 -> {
          formattedAuthentication = compositeDecoder.decodeNullableSerializableElement(
            descriptor, 8, String.serializer(), formattedAuthentication
          )
          seen = seen or 0x100
        }

        9 -> {
          containsMissingData = compositeDecoder.decodeBooleanElement(descriptor, 9)
          seen = seen or 0x200
        }

        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Every one of the ten elements is required
    if (1023 != (seen and 0x3ff)) {
      // Example: input without stationImageId leaves seen at 1015 (1023 minus 0x8), so this
      // throws, and the descriptor lets the exception name the absent element.
      throwMissingFieldException(seen, 1023, descriptor)
    }
    // The non-null casts cannot fail here because the mask check has already required each of
    // those elements to be decoded.
    return QuavoMexDetail(
      id as String,
      chargingSessionId as String,
      stationName as String,
      stationImageId as String,
      formattedDuration,
      formattedStartDateTime as String,
      formattedEndDateTime as String,
      formattedEnergy,
      formattedAuthentication,
      containsMissingData
    )
  }

  override fun serialize(encoder: Encoder, value: QuavoMexDetail) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // Writes indices 0 to 9 in order with no default skipping, so the output always carries every
    // element, nulls included.
    compositeEncoder.encodeStringElement(descriptor, 0, value.id)
    compositeEncoder.encodeStringElement(descriptor, 1, value.chargingSessionId)
    compositeEncoder.encodeStringElement(descriptor, 2, value.stationName)
    compositeEncoder.encodeStringElement(descriptor, 3, value.stationImageId)
    val stringSerializer = String.serializer()
    compositeEncoder.encodeNullableSerializableElement(
      descriptor, 4, stringSerializer, value.formattedDuration
    )
    compositeEncoder.encodeStringElement(descriptor, 5, value.formattedStartDateTime)
    compositeEncoder.encodeStringElement(descriptor, 6, value.formattedEndDateTime)
    compositeEncoder.encodeNullableSerializableElement(
      descriptor, 7, stringSerializer, value.formattedEnergy
    )
    compositeEncoder.encodeNullableSerializableElement(
      descriptor, 8, stringSerializer, value.formattedAuthentication
    )
    compositeEncoder.encodeBooleanElement(descriptor, 9, value.containsMissingData)
    compositeEncoder.endStructure(descriptor)
  }
}
