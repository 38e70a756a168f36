/*
 * Reads and writes QuavoMexRequest as a structure of three optional, nullable elements: a
 * timestamp, a nested filters object and a Boolean flag. Decoding sends each element index to its
 * serializer, nesting QuavoMexRequestFiltersSerializer for filteredBy. It then passes the presence
 * mask with the values to the constructor, with no required-field check. Encoding writes an
 * element only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.history

import app.serialization.InstantTimestamp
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
import serializers.datetime.InstantSerializer

@OptIn(InternalSerializationApi::class)
public object QuavoMexRequestSerializer :
  GeneratedSerializer<QuavoMexRequest> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor = PluginGeneratedSerialDescriptor(
      "veltenor.charging.multicharge.kitten.welvivia.models.home.QuavoMexRequest",
      QuavoMexRequestSerializer, 3
    )
    // All three elements are optional, so input with none of them decodes without error and with a
    // mask of 0.
    serialDescriptor.addElement("lastRecordCreatedAt", true)
    serialDescriptor.addElement("filteredBy", true)
    serialDescriptor.addElement("retrieveFilters", true)
    descriptor = serialDescriptor
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return super.typeParametersSerializers()
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // Every entry is nullable, matching the nullable decode and encode calls below.
    return arrayOf<KSerializer<*>>(
      InstantSerializer.nullable,
      QuavoMexRequestFiltersSerializer.nullable,
      Boolean.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): QuavoMexRequest {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var lastRecordCreatedAt: InstantTimestamp? = null
    var decoding = true
    var seen = 0
    var filteredBy: QuavoMexRequestFilters? = null
    var retrieveFilters: Boolean? = null
    while (decoding) {
      // -1 ends the loop; 0 reads the timestamp, 1 the nested filters and 2 the flag, and any
      // other index raises UnknownFieldException.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              throw UnknownFieldException(index)
            }
            retrieveFilters = compositeDecoder.decodeNullableSerializableElement(
              descriptor, 2, Boolean.serializer(), retrieveFilters
            )
            seen = seen or 4
            continue
          }
          // The nested object is decoded by its own serializer, which begins and ends its own
          // structure inside this one.
          filteredBy = compositeDecoder.decodeNullableSerializableElement(
            descriptor, 1, QuavoMexRequestFiltersSerializer, filteredBy
          )
          seen = seen or 2
          continue
        }
        lastRecordCreatedAt = compositeDecoder.decodeNullableSerializableElement(
          descriptor, 0, InstantSerializer, lastRecordCreatedAt
        )
        seen = seen or 1
        continue
      }
      decoding = false
    }
    compositeDecoder.endStructure(descriptor)
    // Example: input with only filteredBy gives seen 2, and lastRecordCreatedAt and
    // retrieveFilters are passed as null.
    return QuavoMexRequest(seen, lastRecordCreatedAt, filteredBy, retrieveFilters)
  }

  override fun serialize(encoder: Encoder, value: QuavoMexRequest) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    val encodeLastRecordCreatedAt = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
    val lastRecordCreatedAt = value.lastRecordCreatedAt
    if (encodeLastRecordCreatedAt || lastRecordCreatedAt != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 0, InstantSerializer, lastRecordCreatedAt)
    }

    val encodeFilteredBy = compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
    val filteredBy = value.filteredBy
    // filteredBy is written through the nested serializer, whose own default rules then apply to
    // each filter element.
    if (encodeFilteredBy || filteredBy != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        1,
        QuavoMexRequestFiltersSerializer,
        filteredBy
      )
    }

    val encodeRetrieveFilters = compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
    val retrieveFilters = value.retrieveFilters
    // Unlike startedByApp in the filters serializer, this nullable Boolean is skipped only when
    // null, so false is still written.
    if (encodeRetrieveFilters || retrieveFilters != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), retrieveFilters)
    }

    compositeEncoder.endStructure(descriptor)
  }
}
