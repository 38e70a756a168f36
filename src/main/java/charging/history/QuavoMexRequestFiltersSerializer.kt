/*
 * Reads and writes QuavoMexRequestFilters, a five-element structure in which every element is
 * optional. The list serializers for stationId and rfidCardId come from
 * QuavoMexRequestFilters.childSerializers, while both timestamps use InstantSerializer. Decoding
 * gathers whatever elements appear, runs no missing-field check, and hands the resulting presence
 * mask to the constructor together with the values. Encoding omits an element when the format does
 * not ask for defaults and the value is null, or false in the case of startedByApp.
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
@Suppress("UNCHECKED_CAST")
public object QuavoMexRequestFiltersSerializer :
  GeneratedSerializer<QuavoMexRequestFilters> {
  override val descriptor: SerialDescriptor

  init {
    // All five elements are added with isOptional true, so an empty object decodes without error.
    val serialDescriptor = PluginGeneratedSerialDescriptor(
      "veltenor.charging.multicharge.kitten.welvivia.models.home.QuavoMexRequest.QuavoMexRequestFilters",
      QuavoMexRequestFiltersSerializer,
      5
    )
    serialDescriptor.addElement("stationId", true)
    serialDescriptor.addElement("rfidCardId", true)
    serialDescriptor.addElement("startDateTimeAfter", true)
    serialDescriptor.addElement("startDateTimeBefore", true)
    serialDescriptor.addElement("startedByApp", true)
    descriptor = serialDescriptor
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return super.typeParametersSerializers()
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = QuavoMexRequestFilters.childSerializers
    // The companion entries are cast and wrapped in .nullable because both properties are nullable
    // lists. Index 4 gets a plain Boolean serializer because startedByApp is not nullable.
    val stationIdSerializer = (childSerializers[0] as KSerializer<List<String>>).nullable
    val rfidCardIdSerializer = (childSerializers[1] as KSerializer<List<String>>).nullable
    val instantSerializer = InstantSerializer
    return arrayOf<KSerializer<*>>(
      stationIdSerializer,
      rfidCardIdSerializer,
      instantSerializer.nullable,
      instantSerializer.nullable,
      Boolean.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): QuavoMexRequestFilters {
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers = QuavoMexRequestFilters.childSerializers
    // Bits 1, 2, 4, 8 and 16 mark elements 0 to 4. startedByApp starts false and stays false when
    // absent.
    var seen = 0
    var startedByApp = false
    var stationId: List<String>? = null
    var rfidCardId: List<String>? = null
    var startDateTimeAfter: InstantTimestamp? = null
    var startDateTimeBefore: InstantTimestamp? = null
    var decoding = true
    while (decoding) {
      // -1 ends the loop, indices 0 to 4 go to the nested branches, and anything else raises
      // UnknownFieldException.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              if (index != 3) {
                if (index != 4) {
                  throw UnknownFieldException(index)
                }
                startedByApp = compositeDecoder.decodeBooleanElement(descriptor, 4)
                seen = seen or 16
                continue
              }
              // Each nullable read passes the current local as the previous value and sets its bit
              // even when the input holds an explicit null.
              startDateTimeBefore = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 3, InstantSerializer, startDateTimeBefore
              )
              seen = seen or 8
              continue
            }
            startDateTimeAfter = compositeDecoder.decodeNullableSerializableElement(
              descriptor, 2, InstantSerializer, startDateTimeAfter
            )
            seen = seen or 4
            continue
          }
          rfidCardId = compositeDecoder.decodeNullableSerializableElement(
            descriptor, 1, childSerializers[1] as KSerializer<List<String>>, rfidCardId
          )
          seen = seen or 2
          continue
        }
        stationId = compositeDecoder.decodeNullableSerializableElement(
          descriptor, 0, childSerializers[0] as KSerializer<List<String>>, stationId
        )
        seen = seen or 1
        continue
      }
      decoding = false
    }
    compositeDecoder.endStructure(descriptor)
    // Example: input holding only startedByApp true decodes to seen 16, both lists and both
    // timestamps null, and startedByApp true. The mask is the constructor's first argument.
    return QuavoMexRequestFilters(
      seen,
      stationId,
      rfidCardId,
      startDateTimeAfter,
      startDateTimeBefore,
      startedByApp
    )
  }

  override fun serialize(encoder: Encoder, value: QuavoMexRequestFilters) {
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // shouldEncodeElementDefault asks the format whether elements should be written even when they
    // hold their unset value. When it says no, a null stationId is left out.
    val encodeStationId = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
    val childSerializers = QuavoMexRequestFilters.childSerializers
    val stationId = value.stationId
    // The same test repeats for each element, so the output holds only the non-null ones unless
    // defaults are requested.
    if (encodeStationId || stationId != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor, 0, childSerializers[0] as KSerializer<List<String>>, stationId
      )
    }

    val encodeRfidCardId = compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
    val rfidCardId = value.rfidCardId
    if (encodeRfidCardId || rfidCardId != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor, 1, childSerializers[1] as KSerializer<List<String>>, rfidCardId
      )
    }

    val encodeStartDateTimeAfter = compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
    val startDateTimeAfter = value.startDateTimeAfter
    if (encodeStartDateTimeAfter || startDateTimeAfter != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 2, InstantSerializer, startDateTimeAfter)
    }

    val encodeStartDateTimeBefore = compositeEncoder.shouldEncodeElementDefault(descriptor, 3)
    val startDateTimeBefore = value.startDateTimeBefore
    if (encodeStartDateTimeBefore || startDateTimeBefore != null) {
      compositeEncoder.encodeNullableSerializableElement(descriptor, 3, InstantSerializer, startDateTimeBefore)
    }

    val encodeStartedByApp = compositeEncoder.shouldEncodeElementDefault(descriptor, 4)
    val startedByApp = value.startedByApp
    // A false startedByApp is treated like an unset value, so when the format skips defaults, only
    // true is written.
    if (encodeStartedByApp || startedByApp) {
      compositeEncoder.encodeBooleanElement(descriptor, 4, startedByApp)
    }

    compositeEncoder.endStructure(descriptor)
  }
}
