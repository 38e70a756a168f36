/*
 * Converts KolaTariff to and from a five-element structure in which every element is required:
 * tariffType, profileUuid, tariffId, installStatus and config. The two enum elements use
 * serializers taken from KolaTariff.serializers at indices 0 and 3, the two ids are plain strings
 * and config goes through KolaTariffConfigSerializer. Decoding gathers each element into a
 * nullable local, sets one bit of flags per element, and constructs the tariff only when all five
 * bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.kola

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object KolaTariffSerializer : GeneratedSerializer<KolaTariff> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "veltenor.charging.multicharge.kitten.kola.models.KolaTariff",
            this,
            5
        ).apply {
            // Every element is added as non-optional, so input must contain all five keys.
            addElement("tariffType", false)
            addElement("profileUuid", false)
            addElement("tariffId", false)
            addElement("installStatus", false)
            addElement("config", false)
        }

    /**
     * Entries must follow the addElement order above, since each one pairs with the element at the
     * same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = KolaTariff.serializers
        return arrayOf<KSerializer<*>>(
            serializers[0] as KSerializer<*>,
            String.serializer(),
            String.serializer(),
            serializers[3] as KSerializer<*>,
            KolaTariffConfigSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: KolaTariff) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val serializers = KolaTariff.serializers
        output.encodeSerializableElement(
            serialDesc, 0, serializers[0] as KSerializer<KolaTariff.TariffType>, value.tariffType
        )
        // All five elements are written unconditionally and in descriptor order, because none has
        // a default.
        output.encodeStringElement(serialDesc, 1, value.profileUuid)
        output.encodeStringElement(serialDesc, 2, value.tariffId)
        output.encodeSerializableElement(
            serialDesc, 3, serializers[3] as KSerializer<KolaTariff.InstallStatus>, value.installStatus
        )
        output.encodeSerializableElement(serialDesc, 4, KolaTariffConfigSerializer, value.config)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): KolaTariff {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val serializers = KolaTariff.serializers
        var isDone = false
        var flags = 0
        // Every local starts as null and is filled only by its own branch, so the non-null
        // assertions at the end depend on the flag check.
        var tariffType: KolaTariff.TariffType? = null
        var profileUuid: String? = null
        var tariffId: String? = null
        var installStatus: KolaTariff.InstallStatus? = null
        var config: KolaTariffConfig? = null
        while (!isDone) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> isDone = true
                0 -> {
                    tariffType = input.decodeSerializableElement(
                        serialDesc,
                        0,
                        serializers[0] as KSerializer<KolaTariff.TariffType>,
                        tariffType
                    )
                    flags = flags or 1
                }
                1 -> {
                    profileUuid = input.decodeStringElement(serialDesc, 1)
                    flags = flags or 2
                }
                2 -> {
                    tariffId = input.decodeStringElement(serialDesc, 2)
                    flags = flags or 4
                }
                3 -> {
                    installStatus = input.decodeSerializableElement(
                        serialDesc,
                        3,
                        serializers[3] as KSerializer<KolaTariff.InstallStatus>,
                        installStatus
                    )
                    flags = flags or 8
                }
                4 -> {
                    config = input.decodeSerializableElement(
                        serialDesc,
                        4,
                        KolaTariffConfigSerializer,
                        config
                    )
                    // The bits are 1, 2, 4, 8 and 16 for indices 0 to 4, which together make 0x1f.
                    flags = flags or 16
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // For input without config, flags ends at 0x0f, and 0x0f and 0x1f is 0x0f, which differs
        // from 0x1f, so the check below reports a missing field.
        input.endStructure(serialDesc)
        // All five elements are required.
        if (0x1f != (flags and 0x1f)) {
            throwMissingFieldException(flags, 0x1f, serialDesc)
        }
        // Reached only when every flag bit is set, so each assertion sees a value decoded from
        // input.
        return KolaTariff(tariffType!!, profileUuid!!, tariffId!!, installStatus!!, config!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
