/*
 * Turns one high-priority status into a 4-byte packed buffer using the wider stopping-reason
 * layout. toBytes writes eight enum ordinals and one boolean into contiguous companion slots that
 * end at bit 28, and these writes leave the top four bits untouched. Because this is not a data
 * class, equality, hashing and toString are hand-written, and each must be extended whenever a
 * field is added. getMetadata borrows HighPrioMessage's descriptor rather than holding its own.
 */
package app.parking.message

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.StatusMessage
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue

/**
 * Flags and enum codes for a high-priority status, packed into 4 bytes. It differs from
 * HighPrioMessage only in a 6-bit stopping reason (StopReason instead of MeldeNorLoader). That
 * pushes every later field 2 bits further along, so the two layouts cannot be read with each
 * other's specs.
 */
class HighPrioMessageExtended(
    val functionStatus: MlbState,
    val obstacleStatus: DetectionState,
    val keyStatus: DriveState,
    val isTouchDiagnosisRequest: Boolean,
    val stoppingReasonStatusExtended: StopReason,
    val handbrakeStatus: StateSnapshot,
    val engineStatus: EngineStatus,
    val gearStatus: TouchState,
    val ddaStatus: DdaState,
) : StatusMessage {
    /**
     * The defaults mirror HighPrioMessage's no-argument constructor field for field, with the
     * stopping reason held in stoppingReasonStatusExtended.
     */
    constructor() : this(
        functionStatus = MlbState.INIT,
        obstacleStatus = DetectionState.NOT_DETECTED,
        keyStatus = DriveState.INIT,
        isTouchDiagnosisRequest = false,
        stoppingReasonStatusExtended = StopReason.NO_REASON,
        handbrakeStatus = StateSnapshot.INIT,
        engineStatus = EngineStatus.NOT_RUNNING,
        gearStatus = TouchState.INIT,
        ddaStatus = DdaState.INIT,
    )

    /**
     * Returns the very object HighPrioMessage uses, so both layouts report identical metadata, and
     * the metadata alone cannot tell them apart.
     */
    override fun getMetadata(): Metadata = HighPrioMessage.descriptor

    /**
     * The write sequence is the same as in HighPrioMessage but goes through this class's specs. A
     * StopReason ordinal up to 63 fits the 6-bit slot; e.g. ordinal 20 exceeds the 4-bit maximum
     * of 15 in HighPrioMessage but fits here.
     */
    override fun toBytes(): ByteArray {
        val buf = ByteArray(size)
        buf.writeValue(functionStatus.ordinal, functionStatusSpec)
        buf.writeValue(obstacleStatus.ordinal, obstacleStatusSpec)
        buf.writeValue(keyStatus.ordinal, keyStatusSpec)
        buf.writeBool(isTouchDiagnosisRequest, touchDiagnosisSpec)
        buf.writeValue(stoppingReasonStatusExtended.ordinal, stoppingReasonSpec)
        buf.writeValue(handbrakeStatus.ordinal, handbrakeSpec)
        buf.writeValue(engineStatus.ordinal, engineSpec)
        buf.writeValue(gearStatus.ordinal, gearSpec)
        buf.writeValue(ddaStatus.ordinal, ddaSpec)
        return buf.cloneBytes()
    }

    /**
     * Compares all nine fields after an identity short-circuit. Because of the type check, a
     * HighPrioMessage holding the same values is never equal to this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighPrioMessageExtended) return false
        if (functionStatus != other.functionStatus) return false
        if (obstacleStatus != other.obstacleStatus) return false
        if (keyStatus != other.keyStatus) return false
        if (isTouchDiagnosisRequest != other.isTouchDiagnosisRequest) return false
        if (stoppingReasonStatusExtended != other.stoppingReasonStatusExtended) return false
        if (handbrakeStatus != other.handbrakeStatus) return false
        if (engineStatus != other.engineStatus) return false
        if (gearStatus != other.gearStatus) return false
        if (ddaStatus != other.ddaStatus) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same nine fields that equals checks, so equal
     * instances hash alike; keep both lists in step.
     */
    override fun hashCode(): Int {
        var result = functionStatus.hashCode()
        result = 31 * result + obstacleStatus.hashCode()
        result = 31 * result + keyStatus.hashCode()
        result = 31 * result + isTouchDiagnosisRequest.hashCode()
        result = 31 * result + stoppingReasonStatusExtended.hashCode()
        result = 31 * result + handbrakeStatus.hashCode()
        result = 31 * result + engineStatus.hashCode()
        result = 31 * result + gearStatus.hashCode()
        result = 31 * result + ddaStatus.hashCode()
        return result
    }

    override fun toString(): String =
        "C2PHighPrioMessageExtendedMLB(" +
            "functionStatus=$functionStatus, " +
            "obstacleStatus=$obstacleStatus, " +
            "keyStatus=$keyStatus, " +
            "isTouchDiagnosisRequest=$isTouchDiagnosisRequest, " +
            "stoppingReasonStatusExtended=$stoppingReasonStatusExtended, " +
            "handbrakeStatus=$handbrakeStatus, " +
            "engineStatus=$engineStatus, " +
            "gearStatus=$gearStatus, " +
            "ddaStatus=$ddaStatus" +
            ")"

    companion object {
        const val size = 4

        val functionStatusSpec = BitPacket(0, 4)
        val obstacleStatusSpec = BitPacket(4, 1)
        val keyStatusSpec = BitPacket(5, 3)
        val touchDiagnosisSpec = BitPacket(8, 1)
        /**
         * Starts at bit 9 like HighPrioMessage's slot but spans bits 9 to 14, so the handbrake
         * slot begins at 15 instead of 13.
         */
        val stoppingReasonSpec = BitPacket(9, 6)
        val handbrakeSpec = BitPacket(15, 4)
        val engineSpec = BitPacket(19, 2)
        val gearSpec = BitPacket(21, 4)
        val ddaSpec = BitPacket(25, 3)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val FUNCTION_STATUS: BitPacket = functionStatusSpec
        /**
         * These aliases share objects with the specs above. Reading received bytes with
         * HighPrioMessage's aliases instead would misplace every field from the stopping reason
         * onward.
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
