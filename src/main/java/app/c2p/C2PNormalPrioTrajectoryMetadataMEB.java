/*
 * Holds one received trajectory-metadata status message as eight int fields and packs them into a
 * 7-byte array. A static BitPacket spec per field fixes where toBytes writes that field through
 * BitPacketKt.writeValue. The uppercase aliases are the same spec objects under the names used
 * when reading received fields. Instances cannot change after construction, compare and hash by
 * all eight fields, and report the shared messageType from getMetadata.
 */
package app.c2p;

import app.flags.FlagProvider;
import app.p2c.BitPacket;
import app.p2c.Metadata;
import app.p2c.StatusMessage;
import app.screens2.BitPacketKt;
import app.format.ValueHelpers;
import text.QueryParamBuilder;

public final class C2PNormalPrioTrajectoryMetadataMEB implements StatusMessage {
    /**
     * A single FlagProvider is shared by all instances, and getMetadata returns it as this
     * message's Metadata.
     */
    public static final FlagProvider messageType = new FlagProvider(21);
    /**
     * Read as (first bit, bit count), the ranges follow one another with no gap: 4-bit ranges at
     * 0, 4 and 8, a 1-bit range at 12, 13-bit ranges at 13 and 26, a 1-bit range at 39, and a
     * 10-bit range at 40 that ends at bit 50, inside the 56 bits of the 7-byte array.
     */
    public static final BitPacket parkingTrajTransIdSpec = new BitPacket(0, 4);
    public static final BitPacket parkingTrajCurrentMoveSpec = new BitPacket(4, 4);
    public static final BitPacket parkingTrajNumberPointsSpec = new BitPacket(8, 4);
    /**
     * A width of 1 leaves room only for 0 or 1, even though parkingTrajLatestMove is an int.
     */
    public static final BitPacket parkingTrajLatestMoveSpec = new BitPacket(12, 1);
    public static final BitPacket parkingTrajVehiclePosXSpec = new BitPacket(13, 13);
    public static final BitPacket parkingTrajVehiclePosYSpec = new BitPacket(26, 13);
    /**
     * Another one-bit range, at bit 39, so parkingTrajDrivingDirection fits there only as 0 or 1.
     */
    public static final BitPacket parkingTrajDrivingDirectionSpec = new BitPacket(39, 1);
    public static final BitPacket parkingTrajVehicleAngleSpec = new BitPacket(40, 10);
    // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
    public static final BitPacket TRAJECTORY_LENGTH = parkingTrajTransIdSpec;
    /**
     * The eight aliases map one to one, in declaration order, onto the eight specs above. Each is
     * the same BitPacket object, so they add no new bit ranges.
     */
    public static final BitPacket REMOTE_CONTROL_AVAILABLE_DISTANCE = parkingTrajCurrentMoveSpec;
    public static final BitPacket VELOCITY_LIMIT = parkingTrajNumberPointsSpec;
    public static final BitPacket SLOPE_SHIFT_LIMIT_FRONT = parkingTrajLatestMoveSpec;
    public static final BitPacket SLOPE_SHIFT_LIMIT_REAR = parkingTrajVehiclePosXSpec;
    public static final BitPacket SLOPE_SHIFT_LIMIT_SIDES = parkingTrajVehiclePosYSpec;
    public static final BitPacket PREDEFINED_SLOPE_SHIFT_ESTIMATION_FRONT = parkingTrajDrivingDirectionSpec;
    public static final BitPacket PREDEFINED_SLOPE_SHIFT_ESTIMATION_REAR = parkingTrajVehicleAngleSpec;
    public final int parkingTrajTransId;
    public final int parkingTrajCurrentMove;
    public final int parkingTrajNumberPoints;
    public final int parkingTrajLatestMove;
    public final int parkingTrajVehiclePosX;
    public final int parkingTrajVehiclePosY;
    public final int parkingTrajDrivingDirection;
    public final int parkingTrajVehicleAngle;

    /**
     * Arguments are stored as given with no checks. They must follow the field order the specs
     * list, because all eight are ints and a swapped pair still compiles.
     */
    public C2PNormalPrioTrajectoryMetadataMEB(int parkingTrajTransId, int parkingTrajCurrentMove, int parkingTrajNumberPoints, int parkingTrajLatestMove, int parkingTrajVehiclePosX, int parkingTrajVehiclePosY, int parkingTrajDrivingDirection, int parkingTrajVehicleAngle) {
        this.parkingTrajTransId = parkingTrajTransId;
        this.parkingTrajCurrentMove = parkingTrajCurrentMove;
        this.parkingTrajNumberPoints = parkingTrajNumberPoints;
        this.parkingTrajLatestMove = parkingTrajLatestMove;
        this.parkingTrajVehiclePosX = parkingTrajVehiclePosX;
        this.parkingTrajVehiclePosY = parkingTrajVehiclePosY;
        this.parkingTrajDrivingDirection = parkingTrajDrivingDirection;
        this.parkingTrajVehicleAngle = parkingTrajVehicleAngle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof C2PNormalPrioTrajectoryMetadataMEB)) {
            return false;
        }
        C2PNormalPrioTrajectoryMetadataMEB c2PNormalPrioTrajectoryMetadataMEB = (C2PNormalPrioTrajectoryMetadataMEB) other;
        // Equal only when all eight fields match; messages identical except
        // parkingTrajVehicleAngle 100 against 101 compare false.
        return this.parkingTrajTransId == c2PNormalPrioTrajectoryMetadataMEB.parkingTrajTransId && this.parkingTrajCurrentMove == c2PNormalPrioTrajectoryMetadataMEB.parkingTrajCurrentMove && this.parkingTrajNumberPoints == c2PNormalPrioTrajectoryMetadataMEB.parkingTrajNumberPoints && this.parkingTrajLatestMove == c2PNormalPrioTrajectoryMetadataMEB.parkingTrajLatestMove && this.parkingTrajVehiclePosX == c2PNormalPrioTrajectoryMetadataMEB.parkingTrajVehiclePosX && this.parkingTrajVehiclePosY == c2PNormalPrioTrajectoryMetadataMEB.parkingTrajVehiclePosY && this.parkingTrajDrivingDirection == c2PNormalPrioTrajectoryMetadataMEB.parkingTrajDrivingDirection && this.parkingTrajVehicleAngle == c2PNormalPrioTrajectoryMetadataMEB.parkingTrajVehicleAngle;
    }

    @Override
    public Metadata getMetadata() {
        return messageType;
    }

    @Override
    public int hashCode() {
        // Nests combineHash six times starting from parkingTrajTransId, then adds
        // parkingTrajVehicleAngle's hash, so the result depends on exactly the fields that equals
        // compares.
        return Integer.hashCode(this.parkingTrajVehicleAngle) + ValueHelpers.combineHash(ValueHelpers.combineHash(ValueHelpers.combineHash(ValueHelpers.combineHash(ValueHelpers.combineHash(ValueHelpers.combineHash(Integer.hashCode(this.parkingTrajTransId) * 31, 31, this.parkingTrajCurrentMove), 31, this.parkingTrajNumberPoints), 31, this.parkingTrajLatestMove), 31, this.parkingTrajVehiclePosX), 31, this.parkingTrajVehiclePosY), 31, this.parkingTrajDrivingDirection);
    }

    @Override
    public byte[] toBytes() {
        // Seven bytes give 56 bits; the last spec ends at bit 50, so no spec covers bits 50 to 55.
        byte[] bArr = new byte[7];
        BitPacketKt.writeValue(bArr, this.parkingTrajTransId, parkingTrajTransIdSpec);
        BitPacketKt.writeValue(bArr, this.parkingTrajCurrentMove, parkingTrajCurrentMoveSpec);
        BitPacketKt.writeValue(bArr, this.parkingTrajNumberPoints, parkingTrajNumberPointsSpec);
        BitPacketKt.writeValue(bArr, this.parkingTrajLatestMove, parkingTrajLatestMoveSpec);
        BitPacketKt.writeValue(bArr, this.parkingTrajVehiclePosX, parkingTrajVehiclePosXSpec);
        BitPacketKt.writeValue(bArr, this.parkingTrajVehiclePosY, parkingTrajVehiclePosYSpec);
        BitPacketKt.writeValue(bArr, this.parkingTrajDrivingDirection, parkingTrajDrivingDirectionSpec);
        BitPacketKt.writeValue(bArr, this.parkingTrajVehicleAngle, parkingTrajVehicleAngleSpec);
        return BitPacketKt.cloneBytes(bArr);
    }

    @Override
    public String toString() {
        // Field labels follow the constructor's parameter order. The last value and the closing
        // parenthesis are added by QueryParamBuilder.appendAndFinish.
        StringBuilder sb2 = new StringBuilder("C2PNormalPrioTrajectoryMetadataMEB(parkingTrajTransId=");
        sb2.append(this.parkingTrajTransId);
        sb2.append(", parkingTrajCurrentMove=");
        sb2.append(this.parkingTrajCurrentMove);
        sb2.append(", parkingTrajNumberPoints=");
        sb2.append(this.parkingTrajNumberPoints);
        sb2.append(", parkingTrajLatestMove=");
        sb2.append(this.parkingTrajLatestMove);
        sb2.append(", parkingTrajVehiclePosX=");
        sb2.append(this.parkingTrajVehiclePosX);
        sb2.append(", parkingTrajVehiclePosY=");
        sb2.append(this.parkingTrajVehiclePosY);
        sb2.append(", parkingTrajDrivingDirection=");
        sb2.append(this.parkingTrajDrivingDirection);
        sb2.append(", parkingTrajVehicleAngle=");
        return QueryParamBuilder.appendAndFinish(sb2, this.parkingTrajVehicleAngle, ")");
    }
}
