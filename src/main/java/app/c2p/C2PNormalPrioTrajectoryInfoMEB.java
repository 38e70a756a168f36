/*
 * Holds one received trajectory-info status message as six int fields and packs them into an
 * 8-byte array. Each field has a static BitPacket spec, and toBytes writes every field through
 * BitPacketKt.writeValue using that spec. The uppercase aliases point at the same spec objects, so
 * code that reads by those names sees the same bit ranges. Instances cannot change after
 * construction, compare and hash by all six fields, and report the shared messageType through
 * getMetadata.
 */
package app.c2p;

import app.p2c.BitPacket;
import app.p2c.Metadata;
import app.p2c.StatusMessage;
import app.screens2.BitPacketKt;
import app.support.DateConverter;
import app.format.ValueHelpers;
import text.QueryParamBuilder;

public final class C2PNormalPrioTrajectoryInfoMEB implements StatusMessage {
    /**
     * One instance is shared by every message of this class, and getMetadata hands back this same
     * object each time.
     */
    public static final DateConverter messageType = new DateConverter(21);
    /**
     * Read as (first bit, bit count), the six specs are contiguous: 0+4=4, 4+4=8, 8+13=21,
     * 21+13=34, 34+10=44, and the last range ends at 44+13=57, inside the 64 bits of the array
     * toBytes allocates. Widening one range means shifting the start of every later one.
     */
    public static final BitPacket parkingSm03MuxSpec = new BitPacket(0, 4);
    public static final BitPacket parkingSm03TrajTransIdSpec = new BitPacket(4, 4);
    public static final BitPacket parkingTrajValue1Spec = new BitPacket(8, 13);
    public static final BitPacket parkingTrajValue2Spec = new BitPacket(21, 13);
    public static final BitPacket parkingTrajValue3Spec = new BitPacket(34, 10);
    public static final BitPacket parkingTrajValue4Spec = new BitPacket(44, 13);
    // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
    public static final BitPacket RESERVED = parkingSm03MuxSpec;
    /**
     * Each alias is assigned the very same BitPacket reference as the spec on its right, so
     * changing a spec above also changes what its alias reads.
     */
    public static final BitPacket CONTROL_AVAILABLE_DISTANCE_LEFT = parkingSm03TrajTransIdSpec;
    public static final BitPacket CONTROL_AVAILABLE_KEEP_ON_DISTANCE = parkingTrajValue1Spec;
    public static final BitPacket CONTROL_AVAILABLE_STOP_DISTANCE = parkingTrajValue2Spec;
    public static final BitPacket PREDEFINED_CRITICAL_POINTS_SHIFT_LIMIT_FRONT = parkingTrajValue3Spec;
    public static final BitPacket PREDEFINED_CRITICAL_POINTS_SHIFT_LIMIT_REAR = parkingTrajValue4Spec;
    /**
     * The constructor stores these ints with no range check, so a value wider than its spec's bit
     * count reaches writeValue unchanged.
     */
    public final int parkingSm03Mux;
    public final int parkingSm03TrajTransId;
    public final int parkingTrajValue1;
    public final int parkingTrajValue2;
    public final int parkingTrajValue3;
    public final int parkingTrajValue4;

    public C2PNormalPrioTrajectoryInfoMEB(int parkingSm03Mux, int parkingSm03TrajTransId, int parkingTrajValue1, int parkingTrajValue2, int parkingTrajValue3, int parkingTrajValue4) {
        this.parkingSm03Mux = parkingSm03Mux;
        this.parkingSm03TrajTransId = parkingSm03TrajTransId;
        this.parkingTrajValue1 = parkingTrajValue1;
        this.parkingTrajValue2 = parkingTrajValue2;
        this.parkingTrajValue3 = parkingTrajValue3;
        this.parkingTrajValue4 = parkingTrajValue4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof C2PNormalPrioTrajectoryInfoMEB)) {
            return false;
        }
        C2PNormalPrioTrajectoryInfoMEB c2PNormalPrioTrajectoryInfoMEB = (C2PNormalPrioTrajectoryInfoMEB) other;
        // Equal only when all six fields match; for example, two messages that differ only in
        // parkingTrajValue4, 5 against 6, are unequal.
        return this.parkingSm03Mux == c2PNormalPrioTrajectoryInfoMEB.parkingSm03Mux && this.parkingSm03TrajTransId == c2PNormalPrioTrajectoryInfoMEB.parkingSm03TrajTransId && this.parkingTrajValue1 == c2PNormalPrioTrajectoryInfoMEB.parkingTrajValue1 && this.parkingTrajValue2 == c2PNormalPrioTrajectoryInfoMEB.parkingTrajValue2 && this.parkingTrajValue3 == c2PNormalPrioTrajectoryInfoMEB.parkingTrajValue3 && this.parkingTrajValue4 == c2PNormalPrioTrajectoryInfoMEB.parkingTrajValue4;
    }

    @Override
    public Metadata getMetadata() {
        return messageType;
    }

    @Override
    public int hashCode() {
        // Uses exactly the six fields that equals compares. It nests combineHash outward from
        // parkingSm03Mux and adds parkingTrajValue4's hash last.
        return Integer.hashCode(this.parkingTrajValue4) + ValueHelpers.combineHash(ValueHelpers.combineHash(ValueHelpers.combineHash(ValueHelpers.combineHash(Integer.hashCode(this.parkingSm03Mux) * 31, 31, this.parkingSm03TrajTransId), 31, this.parkingTrajValue1), 31, this.parkingTrajValue2), 31, this.parkingTrajValue3);
    }

    @Override
    public byte[] toBytes() {
        // Eight bytes hold the fields, whose last range ends at bit 57; no spec covers bits 57 to
        // 63.
        byte[] bArr = new byte[8];
        BitPacketKt.writeValue(bArr, this.parkingSm03Mux, parkingSm03MuxSpec);
        BitPacketKt.writeValue(bArr, this.parkingSm03TrajTransId, parkingSm03TrajTransIdSpec);
        BitPacketKt.writeValue(bArr, this.parkingTrajValue1, parkingTrajValue1Spec);
        BitPacketKt.writeValue(bArr, this.parkingTrajValue2, parkingTrajValue2Spec);
        BitPacketKt.writeValue(bArr, this.parkingTrajValue3, parkingTrajValue3Spec);
        BitPacketKt.writeValue(bArr, this.parkingTrajValue4, parkingTrajValue4Spec);
        return BitPacketKt.cloneBytes(bArr);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("C2PNormalPrioTrajectoryInfoMEB(parkingSm03Mux=");
        sb2.append(this.parkingSm03Mux);
        sb2.append(", parkingSm03TrajTransId=");
        sb2.append(this.parkingSm03TrajTransId);
        sb2.append(", parkingTrajValue1=");
        sb2.append(this.parkingTrajValue1);
        sb2.append(", parkingTrajValue2=");
        sb2.append(this.parkingTrajValue2);
        sb2.append(", parkingTrajValue3=");
        sb2.append(this.parkingTrajValue3);
        sb2.append(", parkingTrajValue4=");
        return QueryParamBuilder.appendAndFinish(sb2, this.parkingTrajValue4, ")");
    }
}
