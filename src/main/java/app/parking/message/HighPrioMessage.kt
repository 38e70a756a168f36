/*
 * Packs a high-priority status into a 4-byte buffer. Eight enum ordinals and one boolean each go
 * into a fixed bit slot given by a BitPacket in the companion. The slots run back to back, each
 * starting where the previous one ends (0+4=4, 4+1=5, through 23+3=26), so 26 of the 32 bits are
 * used. toBytes allocates the buffer, writes every field into its slot and returns the packed
 * bytes, and getMetadata supplies the companion's descriptor.
 */
package app.parking.message

import app.p2c.BitPacket
import app.p2c.Metadata
import app.phrase.PhraseHelper
import app.p2c.StatusMessage
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

internal data class HighPrioMessage(
    val functionStatus: MlbState,
    val obstacleStatus: DetectionState,
    val keyStatus: DriveState,
    val isTouchDiagnosisRequest: Boolean,
    val stoppingReasonStatus: StopReason,
    val handbrakeStatus: StateSnapshot,
    val engineStatus: EngineStatus,
    val gearStatus: TouchState,
    val ddaStatus: DdaState,
) : StatusMessage {
    /**
     * Idle default: every enum sits at its INIT, NOT_DETECTED, NO_REASON or NOT_RUNNING constant
     * and the flag is false, so toBytes encodes only those constants' ordinals.
     */
    constructor() : this(
        functionStatus = MlbState.INIT,
        obstacleStatus = DetectionState.NOT_DETECTED,
        keyStatus = DriveState.INIT,
        isTouchDiagnosisRequest = false,
        stoppingReasonStatus = StopReason.NO_REASON,
        handbrakeStatus = StateSnapshot.INIT,
        engineStatus = EngineStatus.NOT_RUNNING,
        gearStatus = TouchState.INIT,
        ddaStatus = DdaState.INIT,
    )

    override fun getMetadata(): Metadata = descriptor

    /**
     * Enums are written as their ordinal, so reordering or inserting constants in any of these
     * enums changes the encoded bytes. Each ordinal must also fit its slot width, e.g. at most 7
     * for the 3-bit key and DDA slots.
     */
    override fun toBytes(): ByteArray {
        val buf = ByteArray(size)
        buf.writeValue(functionStatus.ordinal, functionStatusSpec)
        buf.writeValue(obstacleStatus.ordinal, obstacleStatusSpec)
        buf.writeValue(keyStatus.ordinal, keyStatusSpec)
        buf.writeBool(isTouchDiagnosisRequest, touchDiagnosisSpec)
        buf.writeValue(stoppingReasonStatus.ordinal, stoppingReasonSpec)
        buf.writeValue(handbrakeStatus.ordinal, handbrakeSpec)
        buf.writeValue(engineStatus.ordinal, engineSpec)
        buf.writeValue(gearStatus.ordinal, gearSpec)
        buf.writeValue(ddaStatus.ordinal, ddaSpec)
        return buf.cloneBytes()
    }

    override fun toString(): String =
        "C2PHighPrioMessageMLB(" +
            "functionStatus=$functionStatus, " +
            "obstacleStatus=$obstacleStatus, " +
            "keyStatus=$keyStatus, " +
            "isTouchDiagnosisRequest=$isTouchDiagnosisRequest, " +
            "stoppingReasonStatus=$stoppingReasonStatus, " +
            "handbrakeStatus=$handbrakeStatus, " +
            "engineStatus=$engineStatus, " +
            "gearStatus=$gearStatus, " +
            "ddaStatus=$ddaStatus" +
            ")"

    companion object {
        val descriptor = PhraseHelper(22)

        /**
         * Buffer length in bytes; the last slot ends at bit 26, so all specs fit in these 32 bits.
         */
        const val size = 4

        val functionStatusSpec = BitPacket(0, 4)
        val obstacleStatusSpec = BitPacket(4, 1)
        val keyStatusSpec = BitPacket(5, 3)
        val touchDiagnosisSpec = BitPacket(8, 1)
        /**
         * 4 bits, so MeldeNorLoader ordinals 0 to 15. The extended message widens this to 6 bits
         * and shifts everything after it.
         */
        val stoppingReasonSpec = BitPacket(9, 4)
        val handbrakeSpec = BitPacket(13, 4)
        val engineSpec = BitPacket(17, 2)
        val gearSpec = BitPacket(19, 4)
        val ddaSpec = BitPacket(23, 3)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val FUNCTION_STATUS: BitPacket = functionStatusSpec
        /**
         * Each alias is the same BitPacket object as the spec it is assigned from, so changing a
         * spec's offset or width also moves the field read through its alias.
         */
        val OBSTACLE_STATUS: BitPacket = obstacleStatusSpec
        val KEY_STATUS: BitPacket = keyStatusSpec
        val STATUS_FLAG: BitPacket = touchDiagnosisSpec
        val STOPPING_REASON: BitPacket = stoppingReasonSpec
        val HANDBRAKE_STATUS: BitPacket = handbrakeSpec
        val ENGINE_STATUS: BitPacket = engineSpec
        val GEAR_STATUS: BitPacket = gearSpec
        val DDA_STATUS: BitPacket = ddaSpec
    }
}
