/*
 * Encodes parking maneuver state into a 3-byte array: which sides, scenarios, directions and
 * maneuvers are available, which one of each is active, plus three flags. Each group is a run of
 * single availability bits followed by a small field holding the active enum's ordinal, as laid
 * out by the BitPacket constants in the companion. toBytes fills the array in the constructor's
 * field order and returns cloneBytes of it. getMetadata returns the shared DESCRIPTOR, and the
 * upper-case aliases reuse the same BitPacket objects under the names the receiver reads.
 */
package app.c2p

import app.filter.FilterHelper
import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.StatusMessage
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

/**
 * The defaults are all availabilities false and every active status INIT, so the default message
 * offers no side, scenario, direction or maneuver.
 */
data class NormalPrioManeuverInfoMessage(
    val parkingSidesAvailability: ParkingSidesAvailabilityMEB = ParkingSidesAvailabilityMEB(
        /* isLeftAvailable = */ false,
        /* isRightAvailable = */ false,
        /* isStraightAvailable = */ false,
    ),
    val parkingSideActiveStatus: ParkingSideActiveStatus = ParkingSideActiveStatus.INIT,
    val parkingScenariosAvailability: ParkingScenariosAvailabilityMEB = ParkingScenariosAvailabilityMEB(
        /* isParallelAvailable = */ false,
        /* isPerpendicularAvailable = */ false,
        /* isGarageAvailable = */ false,
        /* isBasicAvailable = */ false,
        /* isTPAorAAAAvailable = */ false,
    ),
    val parkingScenarioActiveStatus: ParkingScenarioActiveStatus = ParkingScenarioActiveStatus.INIT,
    val parkingDirectionsAvailability: ParkingDirectionsAvailabilityMEB = ParkingDirectionsAvailabilityMEB(
        /* isForwardAvailable = */ false,
        /* isBackwardAvailable = */ false,
    ),
    val parkingDirectionActiveStatus: ParkingDirectionActiveStatus = ParkingDirectionActiveStatus.INIT,
    val parkingManeuversAvailability: ParkingManeuversAvailabilityMEB = ParkingManeuversAvailabilityMEB(
        /* isParkingInAvailable = */ false,
        /* isParkingOutAvailable = */ false,
    ),
    val parkingManeuverActiveStatus: ParkingManeuverActiveStatus = ParkingManeuverActiveStatus.INIT,
    val isParkingReversible: Boolean = false,
    val isParkingReady: Boolean = false,
    val isParkingStandstill: Boolean = false,
) : StatusMessage {

    // The ranges tile bits 0 to 23 with no gap, so all 24 bits of the 3-byte array are used.
    // Adding a field needs a larger array or a narrower range.
    override fun toBytes(): ByteArray = ByteArray(3).apply {
        writeBool(parkingSidesAvailability.isLeftAvailable, sidesAvailabilityFirst)
        writeBool(parkingSidesAvailability.isRightAvailable, sidesAvailabilitySecond)
        writeBool(parkingSidesAvailability.isStraightAvailable, sidesAvailabilityThird)
        // parkingSideActiveBits is 2 bits wide (bits 3–4), so ParkingSideActiveStatus ordinals
        // must stay within 0..3. Reordering that enum changes the transmitted value.
        writeValue(parkingSideActiveStatus.ordinal, parkingSideActiveBits)
        writeBool(parkingScenariosAvailability.isParallelAvailable, scenariosAvailabilityFirst)
        // Perpendicular goes to bit 6, the second of the five scenario bits 5–9.
        writeBool(
            parkingScenariosAvailability.isPerpendicularAvailable,
            scenariosAvailabilitySecond
        )
        writeBool(parkingScenariosAvailability.isGarageAvailable, scenariosAvailabilityThird)
        writeBool(parkingScenariosAvailability.isBasicAvailable, scenariosAvailabilityFourth)
        writeBool(parkingScenariosAvailability.isTPAorAAAAvailable, scenariosAvailabilityFifth)
        // 3 bits (10–12) hold ParkingScenarioActiveStatus ordinals 0..7.
        writeValue(parkingScenarioActiveStatus.ordinal, parkingScenarioActiveBits)
        // Directions are written before maneuvers here, but in the layout the maneuver bits
        // (13–16) come before the direction bits (17–20).
        writeBool(parkingDirectionsAvailability.isForwardAvailable, directionsAvailabilityFirst)
        writeBool(parkingDirectionsAvailability.isBackwardAvailable, directionsAvailabilitySecond)
        writeValue(parkingDirectionActiveStatus.ordinal, parkingDirectionActiveBits)
        writeBool(parkingManeuversAvailability.isParkingInAvailable, maneuversAvailabilityFirst)
        writeBool(parkingManeuversAvailability.isParkingOutAvailable, maneuversAvailabilitySecond)
        // 2 bits (15–16) hold ParkingManeuverActiveStatus ordinals 0..3.
        writeValue(parkingManeuverActiveStatus.ordinal, parkingManeuverActiveBits)
        writeBool(isParkingReversible, parkingReversibleBit)
        writeBool(isParkingReady, parkingReadyBit)
        writeBool(isParkingStandstill, parkingStandstillBit)
    }.cloneBytes()

    override fun getMetadata(): Metadata = DESCRIPTOR

    // The printed label is C2PNormalPrioManeuverInfoMessageMEB, not the class name, so logs show
    // that prefix.
    override fun toString(): String = "C2PNormalPrioManeuverInfoMessageMEB(" +
            "parkingSidesAvailability=$parkingSidesAvailability, " +
            "parkingSideActiveStatus=$parkingSideActiveStatus, " +
            "parkingScenariosAvailability=$parkingScenariosAvailability, " +
            "parkingScenarioActiveStatus=$parkingScenarioActiveStatus, " +
            "parkingDirectionsAvailability=$parkingDirectionsAvailability, " +
            "parkingDirectionActiveStatus=$parkingDirectionActiveStatus, " +
            "parkingManeuversAvailability=$parkingManeuversAvailability, " +
            "parkingManeuverActiveStatus=$parkingManeuverActiveStatus, " +
            "isParkingReversible=$isParkingReversible, " +
            "isParkingReady=$isParkingReady, " +
            "isParkingStandstill=$isParkingStandstill" +
            ")"

    companion object {
        /**
         * Created once with the companion and returned by every getMetadata call.
         */
        val DESCRIPTOR = FilterHelper(21)

        /**
         * Maneuver info values are written as their availability bits followed by the bits of the active value
         */
        val sidesAvailabilityFirst: BitPacket = BitPacket(0, 1)
        /**
         * Worked layout: sides use bits 0–2 with their active value in 3–4, scenarios use 5–9 with
         * active 10–12, maneuvers use 13–14 with active 15–16, and directions use 17–18 with
         * active 19–20. Each start is the previous start plus its width.
         */
        val sidesAvailabilitySecond: BitPacket = BitPacket(1, 1)
        val sidesAvailabilityThird: BitPacket = BitPacket(2, 1)
        val parkingSideActiveBits: BitPacket = BitPacket(3, 2)
        val scenariosAvailabilityFirst: BitPacket = BitPacket(5, 1)
        val scenariosAvailabilitySecond: BitPacket = BitPacket(6, 1)
        val scenariosAvailabilityThird: BitPacket = BitPacket(7, 1)
        val scenariosAvailabilityFourth: BitPacket = BitPacket(8, 1)
        val scenariosAvailabilityFifth: BitPacket = BitPacket(9, 1)
        val parkingScenarioActiveBits: BitPacket = BitPacket(10, 3)
        val maneuversAvailabilityFirst: BitPacket = BitPacket(13, 1)
        val maneuversAvailabilitySecond: BitPacket = BitPacket(14, 1)
        val parkingManeuverActiveBits: BitPacket = BitPacket(15, 2)
        val directionsAvailabilityFirst: BitPacket = BitPacket(17, 1)
        val directionsAvailabilitySecond: BitPacket = BitPacket(18, 1)
        val parkingDirectionActiveBits: BitPacket = BitPacket(19, 2)

        /**
         * Whether the parking procedure is reversible
         */
        val parkingReversibleBit: BitPacket = BitPacket(21, 1)

        /**
         * Whether the parking procedure is ready
         */
        val parkingReadyBit: BitPacket = BitPacket(22, 1)

        /**
         * Whether the vehicle is at standstill
         */
        val parkingStandstillBit: BitPacket = BitPacket(23, 1)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val AVAILABILITY_PARALLEL_TO_GATE: BitPacket = sidesAvailabilityFirst
        /**
         * Each alias is the same object as the field on its right, so moving a range above moves
         * the alias with it. The alias names do not echo the field names, so pair them by the
         * right-hand side.
         */
        val AVAILABILITY_PERPENDICULAR_TO_GATE: BitPacket = sidesAvailabilitySecond
        val AVAILABILITY_PERPENDICULAR_REVERSED: BitPacket = sidesAvailabilityThird
        val ACTIVE_SIDE: BitPacket = parkingSideActiveBits
        val AVAILABILITY_SCENARIO_LEFT_PARALLEL: BitPacket = scenariosAvailabilityFirst
        val AVAILABILITY_SCENARIO_RIGHT_PARALLEL: BitPacket = scenariosAvailabilitySecond
        val AVAILABILITY_SCENARIO_LEFT_PERPENDICULAR: BitPacket = scenariosAvailabilityThird
        val AVAILABILITY_SCENARIO_RIGHT_PERPENDICULAR: BitPacket = scenariosAvailabilityFourth
        val AVAILABILITY_SCENARIO_STRAIGHT_PERPENDICULAR: BitPacket = scenariosAvailabilityFifth
        val ACTIVE_SCENARIO: BitPacket = parkingScenarioActiveBits
        val AVAILABILITY_DIRECTION_FORWARD: BitPacket = directionsAvailabilityFirst
        val AVAILABILITY_DIRECTION_BACKWARD: BitPacket = directionsAvailabilitySecond
        val ACTIVE_DIRECTION: BitPacket = parkingDirectionActiveBits
        val AVAILABILITY_SCENARIO_ACTIVE: BitPacket = maneuversAvailabilityFirst
        val AVAILABILITY_START_PROJECTOR_IN_CAR_NO_GATE_FOUND: BitPacket = maneuversAvailabilitySecond
        val ACTIVE_MANEUVER: BitPacket = parkingManeuverActiveBits
        /**
         * The three single-bit flags at bits 21–23 are read under these three names.
         */
        val PARKING_PROCESS: BitPacket = parkingReversibleBit
        val CHOOSE_PARKING_DIRECTION: BitPacket = parkingReadyBit
        val CHOOSE_SCENARIO: BitPacket = parkingStandstillBit
    }
}
