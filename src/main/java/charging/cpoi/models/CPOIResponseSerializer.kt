/*
 * Converts CPOIResponse to and from any kotlinx.serialization format as a structure of fifteen
 * indexed elements. The descriptor built in init sets each element's name, index and optional
 * flag, and childSerializers, deserialize and serialize all follow that same index order. Decoding
 * collects elements into locals in whatever order the decoder yields them, records each in a
 * bitmask, and throws when a required element is absent. Encoding writes elements in index order.
 * It skips the four optional ones when they are null and the format does not ask for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package charging.cpoi.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * OptIn is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to the
 * library's internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object CPOIResponseSerializer : GeneratedSerializer<CPOIResponse> {
    /**
     * Read at the start of every deserialize and serialize call; its element names are the keys a
     * format writes and expects.
     */
    override val descriptor: SerialDescriptor
    init {
        // The count 15 must equal the number of addElement calls below. Passing this lets the
        // descriptor call back into childSerializers when it needs the element descriptors.
        val pluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("veltenor.charging.multicharge.kitten.cpoi.models.CPOIResponse", this, 15)
        // Call order sets the indices, from showSubscriptionButton at 0 to loyaltyProgram at 14,
        // matching the when branches in deserialize and the index arguments in serialize; the
        // boolean flags an element as optional.
        pluginGeneratedSerialDescriptor.addElement("showSubscriptionButton", false)
        pluginGeneratedSerialDescriptor.addElement("showBadge", false)
        pluginGeneratedSerialDescriptor.addElement("showIonity", false)
        pluginGeneratedSerialDescriptor.addElement("showSelectedPartner", false)
        pluginGeneratedSerialDescriptor.addElement("name", false)
        pluginGeneratedSerialDescriptor.addElement("opening", false)
        pluginGeneratedSerialDescriptor.addElement("availability", false)
        // Flagged optional because rating has a null default in the constructor; address,
        // openingHoursByWeekday and loyaltyProgram are the only other elements flagged true.
        pluginGeneratedSerialDescriptor.addElement("rating", true)
        pluginGeneratedSerialDescriptor.addElement("maxPowerBadgeLabel", false)
        pluginGeneratedSerialDescriptor.addElement("consentRequired", false)
        pluginGeneratedSerialDescriptor.addElement("chargingConnectorGroups", false)
        pluginGeneratedSerialDescriptor.addElement("authenticationOptions", false)
        pluginGeneratedSerialDescriptor.addElement("address", true)
        pluginGeneratedSerialDescriptor.addElement("openingHoursByWeekday", true)
        pluginGeneratedSerialDescriptor.addElement("loyaltyProgram", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * CPOIResponse has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Returns one serializer per element in index order, with nullable wrappers on the four
     * optional elements so their descriptors admit null. Only slots 10 and 11 are read from the
     * companion array, because only those entries are non-null there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = CPOIResponse.childSerializers
        return arrayOf(
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            OpeningSerializer,
            ChargingPointAvailabilitySerializer,
            CpoiRatingSerializer.nullable,
            String.serializer(),
            Boolean.serializer(),
            childSerializers[10]!!,
            childSerializers[11]!!,
            DisplayAddressSerializer.nullable,
            OpeningHoursByWeekdaySerializer.nullable,
            LoyaltyProgramSerializer.nullable
        )
    }

    /**
     * Reads elements until the decoder returns DECODE_DONE, then checks that every required
     * element was seen before building the object. If an element arrives twice, the later read
     * replaces the earlier local.
     */
    override fun deserialize(decoder: Decoder): CPOIResponse {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = CPOIResponse.childSerializers
        // Object fields start as null and the booleans as false; these placeholders never reach
        // the constructor for a required element, because the bitmask check throws first.
        var chargingConnectorGroups: List<ChargingConnectorGroup>? = null
        var openingHoursByWeekday: OpeningHoursByWeekday? = null
        var address: DisplayAddress? = null
        var authenticationOptions: List<AuthenticationOption>? = null
        var loyaltyProgram: LoyaltyProgram? = null
        var opening: Opening? = null
        var availability: ChargingPointAvailability? = null
        var rating: CpoiRating? = null
        var maxPowerBadgeLabel: String? = null
        var name: String? = null
        // Bit n is set once element n has been decoded, so 1 marks index 0 and 16384 marks index
        // 14.
        var seen = 0
        var showSubscriptionButton = false
        var showBadge = false
        var showIonity = false
        var showSelectedPartner = false
        var consentRequired = false
        loop0@ while (true) {
            // Any index other than DECODE_DONE and 0 to 14 falls to the else branch and throws
            // UnknownFieldException.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop0
                }
                0 -> {
                    showSubscriptionButton = beginStructure.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    showBadge = beginStructure.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    showIonity = beginStructure.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    showSelectedPartner = beginStructure.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    name = beginStructure.decodeStringElement(
                        descriptor,
                        4
                    )
                    seen = seen or 16
                }
                5 -> {
                    // The current local is passed as the previous value, so a format that supports
                    // merging can combine a repeated element with the one read before.
                    opening = beginStructure.decodeSerializableElement(
                        descriptor,
                        5,
                        OpeningSerializer,
                        opening
                    )
                    seen = seen or 32
                }
                6 -> {
                    availability = beginStructure.decodeSerializableElement(
                        descriptor,
                        6,
                        ChargingPointAvailabilitySerializer,
                        availability
                    )
                    seen = seen or 64
                }
                7 -> {
                    // Nullable decode, so an explicit null is accepted for rating; its bit 128 is
                    // set either way, and the required mask ignores that bit.
                    rating = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        CpoiRatingSerializer,
                        rating
                    )
                    seen = seen or 128
                }
                8 -> {
                    maxPowerBadgeLabel = beginStructure.decodeStringElement(
                        descriptor,
                        8
                    )
                    seen = seen or 256
                }
                9 -> {
                    consentRequired = beginStructure.decodeBooleanElement(descriptor, 9)
                    seen = seen or 512
                }
                10 -> {
                    // The companion array's element type is a nullable wildcard, so its entry is
                    // cast here. The entry is ListSerializer(ChargingConnectorGroup.serializer()),
                    // so each group is decoded by ChargingConnectorGroupSerializer.
                    chargingConnectorGroups = beginStructure.decodeSerializableElement(
                        descriptor,
                        10,
                        childSerializers[10] as KSerializer<List<ChargingConnectorGroup>>,
                        chargingConnectorGroups
                    )
                    seen = seen or 1024
                }
                11 -> {
                    authenticationOptions = beginStructure.decodeSerializableElement(
                        descriptor,
                        11,
                        childSerializers[11] as KSerializer<List<AuthenticationOption>>,
                        authenticationOptions
                    )
                    seen = seen or 2048
                }
                12 -> {
                    address = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        DisplayAddressSerializer,
                        address
                    )
                    seen = seen or 4096
                }
                13 -> {
                    openingHoursByWeekday = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        OpeningHoursByWeekdaySerializer,
                        openingHoursByWeekday
                    )
                    seen = seen or 8192
                }
                14 -> {
                    loyaltyProgram = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        LoyaltyProgramSerializer,
                        loyaltyProgram
                    )
                    seen = seen or 16384
                }
                else -> throw UnknownFieldException(
                    decodeElementIndex
                )
            }
        }
        // Worked example for the check below: 0xf7f sets bits 0 to 6 and 8 to 11. If
        // maxPowerBadgeLabel is absent, bit 256 is clear, so seen and 0xf7f gives 0xe7f and
        // throwMissingFieldException reports the gap using the descriptor's names. Absent optional
        // elements leave the masked value at 0xf7f.
        beginStructure.endStructure(descriptor)
        // Every element except rating, address, openingHoursByWeekday and loyaltyProgram is required
        if (0xf7f != (seen and 0xf7f)) {
            throwMissingFieldException(seen, 0xf7f, descriptor)
        }
        // Each !! holds because a set required bit means that local was assigned a non-null value.
        // Optional elements missing from the input stay null, matching the constructor defaults.
        return CPOIResponse(
            showSubscriptionButton,
            showBadge,
            showIonity,
            showSelectedPartner,
            name!!,
            opening!!,
            availability!!,
            rating,
            maxPowerBadgeLabel!!,
            consentRequired,
            chargingConnectorGroups!!,
            authenticationOptions!!,
            address,
            openingHoursByWeekday,
            loyaltyProgram
        )
    }

    /**
     * Writes elements in index order 0 to 14. Required ones are always written. Each optional one
     * is written only when it is non-null or when shouldEncodeElementDefault returns true.
     */
    override fun serialize(encoder: Encoder, value: CPOIResponse) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        beginStructure.encodeBooleanElement(
            descriptor,
            0,
            value.showSubscriptionButton
        )
        beginStructure.encodeBooleanElement(descriptor, 1, value.showBadge)
        beginStructure.encodeBooleanElement(
            descriptor,
            2,
            value.showIonity
        )
        beginStructure.encodeBooleanElement(
            descriptor,
            3,
            value.showSelectedPartner
        )
        beginStructure.encodeStringElement(
            descriptor,
            4,
            value.name
        )
        beginStructure.encodeSerializableElement(
            descriptor,
            5,
            OpeningSerializer,
            value.opening
        )
        beginStructure.encodeSerializableElement(
            descriptor,
            6,
            ChargingPointAvailabilitySerializer,
            value.availability
        )
        // Example: with a format that does not encode defaults, a null rating produces no element
        // 7 at all, and deserialize then leaves it null because the element is optional.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.rating != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                7,
                CpoiRatingSerializer,
                value.rating
            )
        }
        beginStructure.encodeStringElement(
            descriptor,
            8,
            value.maxPowerBadgeLabel
        )
        beginStructure.encodeBooleanElement(
            descriptor,
            9,
            value.consentRequired
        )
        val childSerializers = CPOIResponse.childSerializers
        beginStructure.encodeSerializableElement(
            descriptor,
            10,
            childSerializers[10] as KSerializer<List<ChargingConnectorGroup>>,
            value.chargingConnectorGroups
        )
        beginStructure.encodeSerializableElement(
            descriptor,
            11,
            childSerializers[11] as KSerializer<List<AuthenticationOption>>,
            value.authenticationOptions
        )
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.address != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                12,
                DisplayAddressSerializer,
                value.address
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || value.openingHoursByWeekday != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                13,
                OpeningHoursByWeekdaySerializer,
                value.openingHoursByWeekday
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || value.loyaltyProgram != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                14,
                LoyaltyProgramSerializer,
                value.loyaltyProgram
            )
        }
        // Closes the composite encoder opened at the start, after the last element has been
        // written.
        beginStructure.endStructure(descriptor)
    }
}
