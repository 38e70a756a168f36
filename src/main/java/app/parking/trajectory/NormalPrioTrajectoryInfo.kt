/*
 * Holds one trajectory status message (a transaction id, a point count, a latest-move flag and
 * twenty fixed points, each with X, Y and tangent) and packs it into a 122-byte bit-packed
 * payload. The companion's BitPacket specs place every field back to back from bit 0. toBytes
 * walks those specs in that same order, writing each property into one buffer through writeValue.
 * getMetadata returns the shared LAYOUT_SIZE, while equals, hashCode and toString each cover the
 * same 63 properties, so changing the field set means editing both constructors, the specs,
 * toBytes and all three of those methods together.
 */
package app.parking.trajectory

import app.parking.message.AnchorType
import app.phrase.PhraseHelper
import app.p2c.BitPacket
import app.p2c.Metadata
import app.p2c.StatusMessage
import app.screens2.cloneBytes
import app.screens2.writeValue

/**
 * Every property is a val set once by the constructor, so a changed trajectory needs a new
 * instance. The properties are plain Int with no range checks here; the widths in the companion
 * specs bound what each field can represent. For example, transId has 4 bits, room for 0 to 15,
 * and numberPoints has 5 bits, room for 0 to 31. All twenty points are always held and encoded,
 * whatever numberPoints says.
 */
class NormalPrioTrajectoryInfo(
    val transId : Int,
    val numberPoints : Int,
    val latestMove : AnchorType,
    val p0PosX : Int,
    val p0PosY : Int,
    val p0Tan : Int,
    val p1PosX : Int,
    val p1PosY : Int,
    val p1Tan : Int,
    val p2PosX : Int,
    val p2PosY : Int,
    val p2Tan : Int,
    val p3PosX : Int,
    val p3PosY : Int,
    val p3Tan : Int,
    val p4PosX : Int,
    val p4PosY : Int,
    val p4Tan : Int,
    val p5PosX : Int,
    val p5PosY : Int,
    val p5Tan : Int,
    val p6PosX : Int,
    val p6PosY : Int,
    val p6Tan : Int,
    val p7PosX : Int,
    val p7PosY : Int,
    val p7Tan : Int,
    val p8PosX : Int,
    val p8PosY : Int,
    val p8Tan : Int,
    val p9PosX : Int,
    val p9PosY : Int,
    val p9Tan : Int,
    val p10PosX : Int,
    val p10PosY : Int,
    val p10Tan : Int,
    val p11PosX : Int,
    val p11PosY : Int,
    val p11Tan : Int,
    val p12PosX : Int,
    val p12PosY : Int,
    val p12Tan : Int,
    val p13PosX : Int,
    val p13PosY : Int,
    val p13Tan : Int,
    val p14PosX : Int,
    val p14PosY : Int,
    val p14Tan : Int,
    val p15PosX : Int,
    val p15PosY : Int,
    val p15Tan : Int,
    val p16PosX : Int,
    val p16PosY : Int,
    val p16Tan : Int,
    val p17PosX : Int,
    val p17PosY : Int,
    val p17Tan : Int,
    val p18PosX : Int,
    val p18PosY : Int,
    val p18Tan : Int,
    val p19PosX : Int,
    val p19PosY : Int,
    val p19Tan : Int,

) : StatusMessage {

    /**
     * No-argument form that sets every Int to 0 and latestMove to AnchorType.TARGET_POINT. The
     * arguments are positional, so their order must follow the primary constructor: transId,
     * numberPoints, latestMove, then X, Y and tangent for p0 through p19. With these values
     * toBytes writes zero into every Int field and TARGET_POINT's ordinal into the one-bit move
     * field.
     */
    constructor() : this(
        0,
        0,
        AnchorType.TARGET_POINT,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0
    )

    /**
     * Bit layout shared by all instances. Each spec's first argument equals the previous spec's
     * first plus second argument, so fields sit back to back with no gap or overlap. The second
     * arguments add up to 4 + 5 + 1 + 60 × 16 = 970, the figure the existing comment in toBytes
     * uses to size the buffer.
     */
    companion object {
        // Returned as-is by getMetadata, so every instance reports this same object whatever its
        // field values.
        val LAYOUT_SIZE = PhraseHelper(24)

        // Occupies bits 0 to 3, four bits in all, and is written first.
        val transIdSpec: BitPacket = BitPacket(0, 4)
        // Covers bits 4 to 8; five bits reach 31, so a count of 20 fits with room to spare.
        val numberPointsSpec: BitPacket = BitPacket(4, 5)
        // A single bit at position 9 that receives latestMove.ordinal. One bit has room for
        // ordinals 0 and 1 only, and reordering the AnchorType constants changes the value written
        // here.
        val latestMoveSpec: BitPacket = BitPacket(9, 1)
        // Point blocks start at bit 10 and take 48 bits each: X, then Y, then tangent, 16 bits
        // apiece. Point n's X therefore starts at 10 + 48n, its Y 16 bits later and its tangent 32
        // bits later. For example, p1 X starts at 58 and p19 X at 922.
        val p0PosXSpec: BitPacket = BitPacket(10, 16)
        // Y of point 0 follows its X directly, at 10 + 16 = 26.
        val p0PosYSpec: BitPacket = BitPacket(26, 16)
        val p0TanSpec: BitPacket = BitPacket(42, 16)
        val p1PosXSpec: BitPacket = BitPacket(58, 16)
        val p1PosYSpec: BitPacket = BitPacket(74, 16)
        val p1TanSpec: BitPacket = BitPacket(90, 16)
        val p2PosXSpec: BitPacket = BitPacket(106, 16)
        val p2PosYSpec: BitPacket = BitPacket(122, 16)
        val p2TanSpec: BitPacket = BitPacket(138, 16)
        val p3PosXSpec: BitPacket = BitPacket(154, 16)
        val p3PosYSpec: BitPacket = BitPacket(170, 16)
        val p3TanSpec: BitPacket = BitPacket(186, 16)
        val p4PosXSpec: BitPacket = BitPacket(202, 16)
        val p4PosYSpec: BitPacket = BitPacket(218, 16)
        val p4TanSpec: BitPacket = BitPacket(234, 16)
        val p5PosXSpec: BitPacket = BitPacket(250, 16)
        val p5PosYSpec: BitPacket = BitPacket(266, 16)
        val p5TanSpec: BitPacket = BitPacket(282, 16)
        val p6PosXSpec: BitPacket = BitPacket(298, 16)
        val p6PosYSpec: BitPacket = BitPacket(314, 16)
        val p6TanSpec: BitPacket = BitPacket(330, 16)
        val p7PosXSpec: BitPacket = BitPacket(346, 16)
        val p7PosYSpec: BitPacket = BitPacket(362, 16)
        val p7TanSpec: BitPacket = BitPacket(378, 16)
        val p8PosXSpec: BitPacket = BitPacket(394, 16)
        val p8PosYSpec: BitPacket = BitPacket(410, 16)
        val p8TanSpec: BitPacket = BitPacket(426, 16)
        val p9PosXSpec: BitPacket = BitPacket(442, 16)
        val p9PosYSpec: BitPacket = BitPacket(458, 16)
        val p9TanSpec: BitPacket = BitPacket(474, 16)
        val p10PosXSpec: BitPacket = BitPacket(490, 16)
        val p10PosYSpec: BitPacket = BitPacket(506, 16)
        val p10TanSpec: BitPacket = BitPacket(522, 16)
        val p11PosXSpec: BitPacket = BitPacket(538, 16)
        val p11PosYSpec: BitPacket = BitPacket(554, 16)
        val p11TanSpec: BitPacket = BitPacket(570, 16)
        val p12PosXSpec: BitPacket = BitPacket(586, 16)
        val p12PosYSpec: BitPacket = BitPacket(602, 16)
        val p12TanSpec: BitPacket = BitPacket(618, 16)
        val p13PosXSpec: BitPacket = BitPacket(634, 16)
        val p13PosYSpec: BitPacket = BitPacket(650, 16)
        val p13TanSpec: BitPacket = BitPacket(666, 16)
        val p14PosXSpec: BitPacket = BitPacket(682, 16)
        val p14PosYSpec: BitPacket = BitPacket(698, 16)
        val p14TanSpec: BitPacket = BitPacket(714, 16)
        val p15PosXSpec: BitPacket = BitPacket(730, 16)
        val p15PosYSpec: BitPacket = BitPacket(746, 16)
        val p15TanSpec: BitPacket = BitPacket(762, 16)
        val p16PosXSpec: BitPacket = BitPacket(778, 16)
        val p16PosYSpec: BitPacket = BitPacket(794, 16)
        val p16TanSpec: BitPacket = BitPacket(810, 16)
        val p17PosXSpec: BitPacket = BitPacket(826, 16)
        val p17PosYSpec: BitPacket = BitPacket(842, 16)
        val p17TanSpec: BitPacket = BitPacket(858, 16)
        val p18PosXSpec: BitPacket = BitPacket(874, 16)
        val p18PosYSpec: BitPacket = BitPacket(890, 16)
        val p18TanSpec: BitPacket = BitPacket(906, 16)
        val p19PosXSpec: BitPacket = BitPacket(922, 16)
        val p19PosYSpec: BitPacket = BitPacket(938, 16)
        // The last field ends at 954 + 16 = 970 bits. The 122-byte buffer holds 976 bits, leaving
        // 6 spare bits after this field. A new field would start at 970, and any field wider than
        // 6 bits would also need a larger buffer in toBytes.
        val p19TanSpec: BitPacket = BitPacket(954, 16)

    }

    /**
     * Builds the payload by writing every property into a freshly allocated array at its spec's
     * position. A new Kotlin ByteArray starts zeroed, so the 6 bits past the last field begin as
     * zero. The size is a literal and is not derived from the specs, so it must be kept in step
     * with them by hand: 970 bits make 121 full bytes plus 2 bits, which rounds up to 122.
     */
    override fun toBytes(): ByteArray {
        // 970 bits of fields, rounded up to whole bytes
        val res = ByteArray(122)
        // Header fields come first, matching the spec offsets: transaction id, then point count,
        // then the move flag.
        writeValue(res, transId, NormalPrioTrajectoryInfo.transIdSpec)
        writeValue(res, numberPoints, NormalPrioTrajectoryInfo.numberPointsSpec)
        // The enum is sent as its declaration position, not its name, so the encoded value depends
        // on the order of AnchorType's constants.
        writeValue(res, latestMove.ordinal, NormalPrioTrajectoryInfo.latestMoveSpec)
        // Points follow in index order, p0 to p19, each as X, Y, tangent. All twenty are written
        // even when numberPoints is smaller, so unused points carry whatever the caller supplied,
        // which is 0 for the no-argument constructor.
        writeValue(res, p0PosX, NormalPrioTrajectoryInfo.p0PosXSpec)
        writeValue(res, p0PosY, NormalPrioTrajectoryInfo.p0PosYSpec)
        writeValue(res, p0Tan, NormalPrioTrajectoryInfo.p0TanSpec)
        writeValue(res, p1PosX, NormalPrioTrajectoryInfo.p1PosXSpec)
        writeValue(res, p1PosY, NormalPrioTrajectoryInfo.p1PosYSpec)
        writeValue(res, p1Tan, NormalPrioTrajectoryInfo.p1TanSpec)
        writeValue(res, p2PosX, NormalPrioTrajectoryInfo.p2PosXSpec)
        writeValue(res, p2PosY, NormalPrioTrajectoryInfo.p2PosYSpec)
        writeValue(res, p2Tan, NormalPrioTrajectoryInfo.p2TanSpec)
        writeValue(res, p3PosX, NormalPrioTrajectoryInfo.p3PosXSpec)
        writeValue(res, p3PosY, NormalPrioTrajectoryInfo.p3PosYSpec)
        writeValue(res, p3Tan, NormalPrioTrajectoryInfo.p3TanSpec)
        writeValue(res, p4PosX, NormalPrioTrajectoryInfo.p4PosXSpec)
        writeValue(res, p4PosY, NormalPrioTrajectoryInfo.p4PosYSpec)
        writeValue(res, p4Tan, NormalPrioTrajectoryInfo.p4TanSpec)
        writeValue(res, p5PosX, NormalPrioTrajectoryInfo.p5PosXSpec)
        writeValue(res, p5PosY, NormalPrioTrajectoryInfo.p5PosYSpec)
        writeValue(res, p5Tan, NormalPrioTrajectoryInfo.p5TanSpec)
        writeValue(res, p6PosX, NormalPrioTrajectoryInfo.p6PosXSpec)
        writeValue(res, p6PosY, NormalPrioTrajectoryInfo.p6PosYSpec)
        writeValue(res, p6Tan, NormalPrioTrajectoryInfo.p6TanSpec)
        writeValue(res, p7PosX, NormalPrioTrajectoryInfo.p7PosXSpec)
        writeValue(res, p7PosY, NormalPrioTrajectoryInfo.p7PosYSpec)
        writeValue(res, p7Tan, NormalPrioTrajectoryInfo.p7TanSpec)
        writeValue(res, p8PosX, NormalPrioTrajectoryInfo.p8PosXSpec)
        writeValue(res, p8PosY, NormalPrioTrajectoryInfo.p8PosYSpec)
        writeValue(res, p8Tan, NormalPrioTrajectoryInfo.p8TanSpec)
        writeValue(res, p9PosX, NormalPrioTrajectoryInfo.p9PosXSpec)
        writeValue(res, p9PosY, NormalPrioTrajectoryInfo.p9PosYSpec)
        writeValue(res, p9Tan, NormalPrioTrajectoryInfo.p9TanSpec)
        writeValue(res, p10PosX, NormalPrioTrajectoryInfo.p10PosXSpec)
        writeValue(res, p10PosY, NormalPrioTrajectoryInfo.p10PosYSpec)
        writeValue(res, p10Tan, NormalPrioTrajectoryInfo.p10TanSpec)
        writeValue(res, p11PosX, NormalPrioTrajectoryInfo.p11PosXSpec)
        writeValue(res, p11PosY, NormalPrioTrajectoryInfo.p11PosYSpec)
        writeValue(res, p11Tan, NormalPrioTrajectoryInfo.p11TanSpec)
        writeValue(res, p12PosX, NormalPrioTrajectoryInfo.p12PosXSpec)
        writeValue(res, p12PosY, NormalPrioTrajectoryInfo.p12PosYSpec)
        writeValue(res, p12Tan, NormalPrioTrajectoryInfo.p12TanSpec)
        writeValue(res, p13PosX, NormalPrioTrajectoryInfo.p13PosXSpec)
        writeValue(res, p13PosY, NormalPrioTrajectoryInfo.p13PosYSpec)
        writeValue(res, p13Tan, NormalPrioTrajectoryInfo.p13TanSpec)
        writeValue(res, p14PosX, NormalPrioTrajectoryInfo.p14PosXSpec)
        writeValue(res, p14PosY, NormalPrioTrajectoryInfo.p14PosYSpec)
        writeValue(res, p14Tan, NormalPrioTrajectoryInfo.p14TanSpec)
        writeValue(res, p15PosX, NormalPrioTrajectoryInfo.p15PosXSpec)
        writeValue(res, p15PosY, NormalPrioTrajectoryInfo.p15PosYSpec)
        writeValue(res, p15Tan, NormalPrioTrajectoryInfo.p15TanSpec)
        writeValue(res, p16PosX, NormalPrioTrajectoryInfo.p16PosXSpec)
        writeValue(res, p16PosY, NormalPrioTrajectoryInfo.p16PosYSpec)
        writeValue(res, p16Tan, NormalPrioTrajectoryInfo.p16TanSpec)
        writeValue(res, p17PosX, NormalPrioTrajectoryInfo.p17PosXSpec)
        writeValue(res, p17PosY, NormalPrioTrajectoryInfo.p17PosYSpec)
        writeValue(res, p17Tan, NormalPrioTrajectoryInfo.p17TanSpec)
        writeValue(res, p18PosX, NormalPrioTrajectoryInfo.p18PosXSpec)
        writeValue(res, p18PosY, NormalPrioTrajectoryInfo.p18PosYSpec)
        writeValue(res, p18Tan, NormalPrioTrajectoryInfo.p18TanSpec)
        writeValue(res, p19PosX, NormalPrioTrajectoryInfo.p19PosXSpec)
        writeValue(res, p19PosY, NormalPrioTrajectoryInfo.p19PosYSpec)
        writeValue(res, p19Tan, NormalPrioTrajectoryInfo.p19TanSpec)
        // The caller receives what cloneBytes returns for the filled buffer, not the local res
        // reference itself.
        return cloneBytes(res)
    }

    /**
     * Shares the companion value, so the result is identical for every instance regardless of
     * field contents.
     */
    override fun getMetadata(): Metadata = LAYOUT_SIZE


    /**
     * Value equality over all 63 properties in declaration order, returning false at the first
     * difference. It agrees with hashCode, which mixes the same properties, so equal instances
     * hash alike and behave correctly as map keys and set members.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by Kotlin default, so this check admits only this exact type; a null
        // other also fails here.
        if (other !is NormalPrioTrajectoryInfo) return false

        // Header fields are compared before the points. The order only decides how soon a mismatch
        // is found, not the result.
        if (transId != other.transId) return false
        if (numberPoints != other.numberPoints) return false
        // Each enum constant has a single instance, so this comparison matches on constant
        // identity.
        if (latestMove != other.latestMove) return false
        if (p0PosX != other.p0PosX) return false
        if (p0PosY != other.p0PosY) return false
        if (p0Tan != other.p0Tan) return false
        if (p1PosX != other.p1PosX) return false
        if (p1PosY != other.p1PosY) return false
        if (p1Tan != other.p1Tan) return false
        if (p2PosX != other.p2PosX) return false
        if (p2PosY != other.p2PosY) return false
        if (p2Tan != other.p2Tan) return false
        if (p3PosX != other.p3PosX) return false
        if (p3PosY != other.p3PosY) return false
        if (p3Tan != other.p3Tan) return false
        if (p4PosX != other.p4PosX) return false
        if (p4PosY != other.p4PosY) return false
        if (p4Tan != other.p4Tan) return false
        if (p5PosX != other.p5PosX) return false
        if (p5PosY != other.p5PosY) return false
        if (p5Tan != other.p5Tan) return false
        if (p6PosX != other.p6PosX) return false
        if (p6PosY != other.p6PosY) return false
        if (p6Tan != other.p6Tan) return false
        if (p7PosX != other.p7PosX) return false
        if (p7PosY != other.p7PosY) return false
        if (p7Tan != other.p7Tan) return false
        if (p8PosX != other.p8PosX) return false
        if (p8PosY != other.p8PosY) return false
        if (p8Tan != other.p8Tan) return false
        if (p9PosX != other.p9PosX) return false
        if (p9PosY != other.p9PosY) return false
        if (p9Tan != other.p9Tan) return false
        if (p10PosX != other.p10PosX) return false
        if (p10PosY != other.p10PosY) return false
        if (p10Tan != other.p10Tan) return false
        if (p11PosX != other.p11PosX) return false
        if (p11PosY != other.p11PosY) return false
        if (p11Tan != other.p11Tan) return false
        if (p12PosX != other.p12PosX) return false
        if (p12PosY != other.p12PosY) return false
        if (p12Tan != other.p12Tan) return false
        if (p13PosX != other.p13PosX) return false
        if (p13PosY != other.p13PosY) return false
        if (p13Tan != other.p13Tan) return false
        if (p14PosX != other.p14PosX) return false
        if (p14PosY != other.p14PosY) return false
        if (p14Tan != other.p14Tan) return false
        if (p15PosX != other.p15PosX) return false
        if (p15PosY != other.p15PosY) return false
        if (p15Tan != other.p15Tan) return false
        if (p16PosX != other.p16PosX) return false
        if (p16PosY != other.p16PosY) return false
        if (p16Tan != other.p16Tan) return false
        if (p17PosX != other.p17PosX) return false
        if (p17PosY != other.p17PosY) return false
        if (p17Tan != other.p17Tan) return false
        if (p18PosX != other.p18PosX) return false
        if (p18PosY != other.p18PosY) return false
        if (p18Tan != other.p18Tan) return false
        if (p19PosX != other.p19PosX) return false
        if (p19PosY != other.p19PosY) return false
        if (p19Tan != other.p19Tan) return false

        return true
    }

    /**
     * Uses the usual mix over the same 63 properties that equals checks, multiplying the running
     * result by 31 and adding the next property. Int arithmetic wraps silently on overflow, so
     * large coordinates never raise an error. For example, with transId 1 and numberPoints 2, the
     * second step gives 31 × 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        // Seeds the running result with the first property, so an all-zero header contributes 0
        // before the enum is mixed in.
        var result = transId
        result = 31 * result + numberPoints
        // An enum's hashCode is the identity hash of its constant, so this term, and with it the
        // final result, can differ between JVM runs. Hashes from one run cannot be compared with
        // those from another.
        result = 31 * result + latestMove.hashCode()
        result = 31 * result + p0PosX
        result = 31 * result + p0PosY
        result = 31 * result + p0Tan
        result = 31 * result + p1PosX
        result = 31 * result + p1PosY
        result = 31 * result + p1Tan
        result = 31 * result + p2PosX
        result = 31 * result + p2PosY
        result = 31 * result + p2Tan
        result = 31 * result + p3PosX
        result = 31 * result + p3PosY
        result = 31 * result + p3Tan
        result = 31 * result + p4PosX
        result = 31 * result + p4PosY
        result = 31 * result + p4Tan
        result = 31 * result + p5PosX
        result = 31 * result + p5PosY
        result = 31 * result + p5Tan
        result = 31 * result + p6PosX
        result = 31 * result + p6PosY
        result = 31 * result + p6Tan
        result = 31 * result + p7PosX
        result = 31 * result + p7PosY
        result = 31 * result + p7Tan
        result = 31 * result + p8PosX
        result = 31 * result + p8PosY
        result = 31 * result + p8Tan
        result = 31 * result + p9PosX
        result = 31 * result + p9PosY
        result = 31 * result + p9Tan
        result = 31 * result + p10PosX
        result = 31 * result + p10PosY
        result = 31 * result + p10Tan
        result = 31 * result + p11PosX
        result = 31 * result + p11PosY
        result = 31 * result + p11Tan
        result = 31 * result + p12PosX
        result = 31 * result + p12PosY
        result = 31 * result + p12Tan
        result = 31 * result + p13PosX
        result = 31 * result + p13PosY
        result = 31 * result + p13Tan
        result = 31 * result + p14PosX
        result = 31 * result + p14PosY
        result = 31 * result + p14Tan
        result = 31 * result + p15PosX
        result = 31 * result + p15PosY
        result = 31 * result + p15Tan
        result = 31 * result + p16PosX
        result = 31 * result + p16PosY
        result = 31 * result + p16Tan
        result = 31 * result + p17PosX
        result = 31 * result + p17PosY
        result = 31 * result + p17Tan
        result = 31 * result + p18PosX
        result = 31 * result + p18PosY
        result = 31 * result + p18Tan
        result = 31 * result + p19PosX
        result = 31 * result + p19PosY
        result = 31 * result + p19Tan
        return result
    }

    /**
     * Lists every property in declaration order. The labels differ from the Kotlin names: the
     * class appears as C2PNormalPrioTrajectoryInfoPPE, and each field has a parkingTraj prefix
     * with a capitalised point index. For example, p3Tan prints as parkingTrajP3Tan, so log
     * searches must use these printed labels rather than the property names.
     */
    override fun toString(): String {
        return "C2PNormalPrioTrajectoryInfoPPE(" +
                "parkingTrajTransId=$transId, " +
                "parkingTrajNumberPoints=$numberPoints, " +
                "parkingTrajLatestMove=$latestMove, " +
                "parkingTrajP0PosX=$p0PosX, " +
                "parkingTrajP0PosY=$p0PosY, " +
                "parkingTrajP0Tan=$p0Tan, " +
                "parkingTrajP1PosX=$p1PosX, " +
                "parkingTrajP1PosY=$p1PosY, " +
                "parkingTrajP1Tan=$p1Tan, " +
                "parkingTrajP2PosX=$p2PosX, " +
                "parkingTrajP2PosY=$p2PosY, " +
                "parkingTrajP2Tan=$p2Tan, " +
                "parkingTrajP3PosX=$p3PosX, " +
                "parkingTrajP3PosY=$p3PosY, " +
                "parkingTrajP3Tan=$p3Tan, " +
                "parkingTrajP4PosX=$p4PosX, " +
                "parkingTrajP4PosY=$p4PosY, " +
                "parkingTrajP4Tan=$p4Tan, " +
                "parkingTrajP5PosX=$p5PosX, " +
                "parkingTrajP5PosY=$p5PosY, " +
                "parkingTrajP5Tan=$p5Tan, " +
                "parkingTrajP6PosX=$p6PosX, " +
                "parkingTrajP6PosY=$p6PosY, " +
                "parkingTrajP6Tan=$p6Tan, " +
                "parkingTrajP7PosX=$p7PosX, " +
                "parkingTrajP7PosY=$p7PosY, " +
                "parkingTrajP7Tan=$p7Tan, " +
                "parkingTrajP8PosX=$p8PosX, " +
                "parkingTrajP8PosY=$p8PosY, " +
                "parkingTrajP8Tan=$p8Tan, " +
                "parkingTrajP9PosX=$p9PosX, " +
                "parkingTrajP9PosY=$p9PosY, " +
                "parkingTrajP9Tan=$p9Tan, " +
                "parkingTrajP10PosX=$p10PosX, " +
                "parkingTrajP10PosY=$p10PosY, " +
                "parkingTrajP10Tan=$p10Tan, " +
                "parkingTrajP11PosX=$p11PosX, " +
                "parkingTrajP11PosY=$p11PosY, " +
                "parkingTrajP11Tan=$p11Tan, " +
                "parkingTrajP12PosX=$p12PosX, " +
                "parkingTrajP12PosY=$p12PosY, " +
                "parkingTrajP12Tan=$p12Tan, " +
                "parkingTrajP13PosX=$p13PosX, " +
                "parkingTrajP13PosY=$p13PosY, " +
                "parkingTrajP13Tan=$p13Tan, " +
                "parkingTrajP14PosX=$p14PosX, " +
                "parkingTrajP14PosY=$p14PosY, " +
                "parkingTrajP14Tan=$p14Tan, " +
                "parkingTrajP15PosX=$p15PosX, " +
                "parkingTrajP15PosY=$p15PosY, " +
                "parkingTrajP15Tan=$p15Tan, " +
                "parkingTrajP16PosX=$p16PosX, " +
                "parkingTrajP16PosY=$p16PosY, " +
                "parkingTrajP16Tan=$p16Tan, " +
                "parkingTrajP17PosX=$p17PosX, " +
                "parkingTrajP17PosY=$p17PosY, " +
                "parkingTrajP17Tan=$p17Tan, " +
                "parkingTrajP18PosX=$p18PosX, " +
                "parkingTrajP18PosY=$p18PosY, " +
                "parkingTrajP18Tan=$p18Tan, " +
                "parkingTrajP19PosX=$p19PosX, " +
                "parkingTrajP19PosY=$p19PosY, " +
                "parkingTrajP19Tan=$p19Tan)"
    }
}
