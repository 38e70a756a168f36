/*
 * Packs a trajectory status snapshot into a fixed 35-byte bit field for the C2P link. Each
 * constructor property has a private BitPacket in the companion object that gives its start bit
 * and width, and toBytes writes every property into its range, with enum properties written by
 * ordinal. The companion also re-exports the same BitPacket objects under receive-side names, so
 * one table drives both the encoding here and the field lookup done when a payload is read.
 * getMetadata returns the shared type descriptor.
 */
package app.parking.message

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.StatusMessage
import app.screens2.cloneBytes
import app.screens2.writeValue
import app.phrase.PhraseHelper

/**
 * Immutable, with equality and copy coming from the data class; values are stored as given, and
 * nothing here checks them against their bit widths.
 */
data class C2PNormalPrioTrajectoryInfoMLB(

    val parkingTrajNumberPoints: Int,

    val parkingTrajLatestMove: AnchorType,

    val parkingTrajDrivingDirection: Side,

    val parkingTrajVehiclePosX: Int,

    val parkingTrajVehiclePosY: Int,

    val parkingTrajVehicleAngle: Int,

    val parkingTrajP1PosX: Int,

    val parkingTrajP1PosY: Int,

    val parkingTrajP2PosX: Int,

    val parkingTrajP2PosY: Int,

    val parkingTrajP3PosX: Int,

    val parkingTrajP3PosY: Int,

    val parkingTrajP4PosX: Int,

    val parkingTrajP4PosY: Int,

    val parkingTrajP5PosX: Int,

    val parkingTrajP5PosY: Int,

    val parkingTrajP6PosX: Int,

    val parkingTrajP6PosY: Int,

    val parkingTrajP7PosX: Int,

    val parkingTrajP7PosY: Int,

    val parkingTrajP8PosX: Int,

    val parkingTrajP8PosY: Int,

    val parkingTrajP9PosX: Int,

    val parkingTrajP9PosY: Int

) : StatusMessage {

    /**
     * Builds a placeholder with every count, coordinate and angle at zero and the two enum fields
     * set to TARGET_POINT and Exit; it is internal, so only this module can call it.
     */
    internal constructor() : this(
        parkingTrajNumberPoints = 0,
        parkingTrajLatestMove = AnchorType.TARGET_POINT,
        parkingTrajDrivingDirection = Side.Exit,
        parkingTrajVehiclePosX = 0,
        parkingTrajVehiclePosY = 0,
        parkingTrajVehicleAngle = 0,
        parkingTrajP1PosX = 0,
        parkingTrajP1PosY = 0,
        parkingTrajP2PosX = 0,
        parkingTrajP2PosY = 0,
        parkingTrajP3PosX = 0,
        parkingTrajP3PosY = 0,
        parkingTrajP4PosX = 0,
        parkingTrajP4PosY = 0,
        parkingTrajP5PosX = 0,
        parkingTrajP5PosY = 0,
        parkingTrajP6PosX = 0,
        parkingTrajP6PosY = 0,
        parkingTrajP7PosX = 0,
        parkingTrajP7PosY = 0,
        parkingTrajP8PosX = 0,
        parkingTrajP8PosY = 0,
        parkingTrajP9PosX = 0,
        parkingTrajP9PosY = 0
    )
    override fun toBytes(): ByteArray {
        // 35 bytes give 280 bits; the highest field, P9 Y, starts at bit 263 and ends before bit
        // 263 + 13 = 276, so the last four bits stay zero.
        val byteArray: ByteArray = ByteArray(35) { 0 }
        byteArray.writeValue(this.parkingTrajNumberPoints, numberPointsBits)
        // Both enum fields are one bit wide, so only ordinals 0 and 1 fit.
        byteArray.writeValue(this.parkingTrajLatestMove.ordinal, latestMoveBits)
        byteArray.writeValue(this.parkingTrajDrivingDirection.ordinal, drivingDirectionBits)
        byteArray.writeValue(this.parkingTrajVehiclePosX, vehiclePosXBits)
        byteArray.writeValue(this.parkingTrajVehiclePosY, vehiclePosYBits)
        // The heading gets 10 bits (1024 distinct values), while the vehicle and point coordinates
        // get 13 bits each (8192 distinct values).
        byteArray.writeValue(this.parkingTrajVehicleAngle, vehicleAngleBits)
        // Points follow back to back from bit 42, X then Y, each 13 bits wide, so point n's X
        // starts at 42 + 26 × (n − 1); for example, P3 X starts at 94.
        byteArray.writeValue(this.parkingTrajP1PosX, p1PosXBits)
        byteArray.writeValue(this.parkingTrajP1PosY, p1PosYBits)
        byteArray.writeValue(this.parkingTrajP2PosX, p2PosXBits)
        byteArray.writeValue(this.parkingTrajP2PosY, p2PosYBits)
        byteArray.writeValue(this.parkingTrajP3PosX, p3PosXBits)
        byteArray.writeValue(this.parkingTrajP3PosY, p3PosYBits)
        byteArray.writeValue(this.parkingTrajP4PosX, p4PosXBits)
        byteArray.writeValue(this.parkingTrajP4PosY, p4PosYBits)
        byteArray.writeValue(this.parkingTrajP5PosX, p5PosXBits)
        byteArray.writeValue(this.parkingTrajP5PosY, p5PosYBits)
        byteArray.writeValue(this.parkingTrajP6PosX, p6PosXBits)
        byteArray.writeValue(this.parkingTrajP6PosY, p6PosYBits)
        byteArray.writeValue(this.parkingTrajP7PosX, p7PosXBits)
        byteArray.writeValue(this.parkingTrajP7PosY, p7PosYBits)
        byteArray.writeValue(this.parkingTrajP8PosX, p8PosXBits)
        byteArray.writeValue(this.parkingTrajP8PosY, p8PosYBits)
        byteArray.writeValue(this.parkingTrajP9PosX, p9PosXBits)
        byteArray.writeValue(this.parkingTrajP9PosY, p9PosYBits)
        // The writes follow field order, but no two ranges overlap, so reordering them would not
        // change the bytes.
        return byteArray.cloneBytes()
    }

    /**
     * Returns the same companion descriptor for every instance, built with argument 22, the same
     * argument the static info response uses.
     */
    override fun getMetadata(): Metadata = typeDescriptor

    internal companion object {
        private val typeDescriptor = PhraseHelper(22)
        /**
         * Start bit and width for each field; the ranges run contiguously from bit 0 through bit
         * 275 with no gaps.
         */
        private val numberPointsBits = BitPacket(0, 4)
        private val latestMoveBits = BitPacket(4, 1)
        private val drivingDirectionBits = BitPacket(5, 1)
        private val vehiclePosXBits = BitPacket(6, 13)
        private val vehiclePosYBits = BitPacket(19, 13)
        private val vehicleAngleBits = BitPacket(32, 10)
        private val p1PosXBits = BitPacket(42, 13)
        private val p1PosYBits = BitPacket(55, 13)
        private val p2PosXBits = BitPacket(68, 13)
        private val p2PosYBits = BitPacket(81, 13)
        private val p3PosXBits = BitPacket(94, 13)
        private val p3PosYBits = BitPacket(107, 13)
        private val p4PosXBits = BitPacket(120, 13)
        private val p4PosYBits = BitPacket(133, 13)
        private val p5PosXBits = BitPacket(146, 13)
        private val p5PosYBits = BitPacket(159, 13)
        private val p6PosXBits = BitPacket(172, 13)
        private val p6PosYBits = BitPacket(185, 13)
        private val p7PosXBits = BitPacket(198, 13)
        private val p7PosYBits = BitPacket(211, 13)
        private val p8PosXBits = BitPacket(224, 13)
        private val p8PosYBits = BitPacket(237, 13)
        private val p9PosXBits = BitPacket(250, 13)
        private val p9PosYBits = BitPacket(263, 13)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val TRAJECTORY_LENGTH: BitPacket = numberPointsBits
        /**
         * Each alias is the same BitPacket object as the field constant it is assigned from, so
         * changing an offset or width above moves the field for toBytes and for the receiving side
         * at once. The alias names do not follow the property names; for example, P1 X is read as
         * CONTROL_AVAILABLE_DISTANCE_LEFT.
         */
        val ANCHOR_TYPE: BitPacket = latestMoveBits
        val ANCHOR_POINT_SIDE: BitPacket = drivingDirectionBits
        val ANCHOR_VEHICLE_X_COORD: BitPacket = vehiclePosXBits
        val ANCHOR_VEHICLE_Y_COORD: BitPacket = vehiclePosYBits
        val ANCHOR_VEHICLE_HEADING: BitPacket = vehicleAngleBits
        val CONTROL_AVAILABLE_DISTANCE_LEFT: BitPacket = p1PosXBits
        val CONTROL_AVAILABLE_KEEP_ON_DISTANCE: BitPacket = p1PosYBits
        val CONTROL_AVAILABLE_STOP_DISTANCE: BitPacket = p2PosXBits
        val TRANS_X_ERROR_DRIVING_PROFILE: BitPacket = p2PosYBits
        val TRANS_Y_ERROR_DRIVING_PROFILE: BitPacket = p3PosXBits
        val REL_HEADING_ERROR_DRIVING_PROFILE: BitPacket = p3PosYBits
        val GRADIENT_DRIVING_PROFILE_FRONT: BitPacket = p4PosXBits
        val GRADIENT_DRIVING_PROFILE_REAR: BitPacket = p4PosYBits
        val GRADIENT_ESTIMATION_FRONT: BitPacket = p5PosXBits
        val GRADIENT_ESTIMATION_REAR: BitPacket = p5PosYBits
        val REMOTE_CONTROL_AVAILABLE_DISTANCE: BitPacket = p6PosXBits
        val VELOCITY_LIMIT_S11: BitPacket = p6PosYBits
        val VELOCITY_LIMIT_S12: BitPacket = p7PosXBits
        val VELOCITY_LIMIT_S18: BitPacket = p7PosYBits
        val GRADIENT_ESTIMATION_SIDES: BitPacket = p8PosXBits
        val AVAILABLE_DISTANCE_SCALING: BitPacket = p8PosYBits
        val CRITICAL_POINT_ONE_X_COORD: BitPacket = p9PosXBits
        val CRITICAL_POINT_ONE_Y_COORD: BitPacket = p9PosYBits
    }
}
