/*
 * Packs seven status values of the high-priority C2P message into a 3-byte array, with one bit
 * range per value, and exposes those ranges under a second set of names. toBytes writes each
 * enum's ordinal, or the Boolean, into its BitPacket from the companion and returns cloneBytes of
 * the filled array. getMetadata hands back the shared DESCRIPTOR.
 */
package app.c2p

import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.StatusMessage
import app.screens2.cloneBytes
import app.screens2.writeBool
import app.screens2.writeValue
import app.subtitle.SubtitleDecoderFactory

/**
 * Every field has a default, so HighPrioMessage() gives the INIT / NO_ERROR / NON_DETECTED state,
 * and copy() can change one field at a time.
 */
data class HighPrioMessage(
    val functionStatus: EngineState = EngineState.INIT,
    val keyStatus: ConnectionState2 = ConnectionState2.INIT,
    val isTouchDiagnosisRequest: Boolean = false,
    val stoppingReasonStatus: ErrorType = ErrorType.NO_ERROR,
    val obstacleStatus: DetectionStatus = DetectionStatus.NON_DETECTED,
    val ddaStatus: DdaStatus = DdaStatus.INIT,
    val gearStatus: LocationStatus = LocationStatus.INIT,
) : StatusMessage {

    /**
     * The calls do not follow bit order: obstacleStatus (bit 14) is written before keyStatus (bit
     * 4). The ranges tile bits 0 to 22, and each start equals the previous start plus its width.
     */
    override fun toBytes(): ByteArray = ByteArray(3).apply {
        // Ordinals are sent, so reordering or inserting constants in any of these enums changes
        // the value on the wire. functionStatus has 4 bits, so its ordinals must stay within
        // 0..15.
        writeValue(functionStatus.ordinal, functionStatusBits)
        writeValue(obstacleStatus.ordinal, obstacleStatusBits)
        writeValue(keyStatus.ordinal, keyStatusBits)
        writeBool(isTouchDiagnosisRequest, touchDiagnosisBit)
        writeValue(stoppingReasonStatus.ordinal, stoppingReasonBits)
        writeValue(ddaStatus.ordinal, ddaStatusBits)
        writeValue(gearStatus.ordinal, gearStatusBits)
    }.cloneBytes()

    override fun getMetadata(): Metadata = DESCRIPTOR

    override fun toString(): String = "C2PHighPrioMessageMEB(" +
            "functionStatus=$functionStatus, " +
            "keyStatus=$keyStatus, " +
            "isTouchDiagnosisRequest=$isTouchDiagnosisRequest, " +
            "stoppingReasonStatus=$stoppingReasonStatus, " +
            "obstacleStatus=$obstacleStatus, " +
            "ddaStatus=$ddaStatus, " +
            "gearStatus=$gearStatus" +
            ")"

    companion object {
        val DESCRIPTOR = SubtitleDecoderFactory(20)

        val functionStatusBits: BitPacket = BitPacket(0, 4)

        val keyStatusBits: BitPacket = BitPacket(4, 3)
        val touchDiagnosisBit: BitPacket = BitPacket(7, 1)
        val stoppingReasonBits: BitPacket = BitPacket(8, 6)
        val obstacleStatusBits: BitPacket = BitPacket(14, 2)
        val ddaStatusBits: BitPacket = BitPacket(16, 3)
        /**
         * gearStatus ends at bit 22 (19 + 4 - 1), which leaves bit 23 of the 24 without a field.
         */
        val gearStatusBits: BitPacket = BitPacket(19, 4)

        // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
        val AWAKENING_STATE: BitPacket = functionStatusBits
        val CONNECTION_STATE: BitPacket = keyStatusBits
        val DISPLAYS_ON: BitPacket = touchDiagnosisBit
        val STOP_REASON_STATUS: BitPacket = stoppingReasonBits
        val DETECTION_STATUS: BitPacket = obstacleStatusBits
        val DDA_STATUS: BitPacket = ddaStatusBits
        val LOCATION_STATUS: BitPacket = gearStatusBits
    }
}
