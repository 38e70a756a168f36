/*
 * Holds a fixed set of version bytes and equipment flags and turns them into a bit-packed byte
 * array for sending as a status message. The static BitPacket constants say where each value sits.
 * toBytes writes every field through BitPacketKt using those constants, and getMetadata hands back
 * the shared LAYOUT for the message. Instances are immutable, and equals, hashCode and toString
 * all cover the same seven fields.
 */
package app.parking.trajectory;

import app.format.ValueHelpers;
import app.layout.LayoutRaw;
import app.p2c.BitPacket;
import app.p2c.Metadata;
import app.p2c.StatusMessage;
import app.screens2.BitPacketKt;
import app.strings.StringHelpers;
import app.text.ByteFormatter2;

public final class C2PVehicleDataResponseMessage implements StatusMessage {
    /**
     * getMetadata returns this one LayoutRaw instance, which every message shares.
     */
    public static final LayoutRaw LAYOUT = new LayoutRaw(24);
    /**
     * Read as (bit offset, bit width), the three version packets fill bits 0 to 23 and the four
     * flags take single bits 32 to 35, so toBytes writes nothing into bits 24 to 31.
     */
    public static final BitPacket MAJOR_VERSION = new BitPacket(0, 8);
    public static final BitPacket MINOR_VERSION = new BitPacket(8, 8);
    public static final BitPacket PATCH_VERSION = new BitPacket(16, 8);
    public static final BitPacket SUNROOF_EQUIPPED = new BitPacket(32, 1);
    public static final BitPacket ELECTRICAL_VEHICLE = new BitPacket(33, 1);
    public static final BitPacket HAL_EQUIPPED = new BitPacket(34, 1);
    public static final BitPacket LWB_EQUIPPED = new BitPacket(35, 1);
    // The names the MLB C2P connection reads the received fields by (C2PCommunicating.processPayload)
    public static final BitPacket MANEUVER_ABORT = MAJOR_VERSION;
    public static final BitPacket FIRST_MANEUVER_STEP = MINOR_VERSION;
    public static final BitPacket LAST_MANEUVER_STEP = PATCH_VERSION;
    public static final BitPacket DISPLAYS_ON = SUNROOF_EQUIPPED;
    public static final BitPacket DETECTION_STATE = ELECTRICAL_VEHICLE;
    public static final BitPacket DDA_STATE = HAL_EQUIPPED;
    public static final BitPacket LOCATION_STATE = LWB_EQUIPPED;

    public final byte majorVersion;
    public final byte minorVersion;
    public final byte patchVersion;
    public final boolean isSunroofEquipped;
    public final boolean isElectricalVehicle;
    public final boolean isHALEquipped;
    public final boolean isLWBEquipped;

    /**
     * Yields an all-zero message, with every version 0 and every flag false.
     */
    public C2PVehicleDataResponseMessage() {
        this((byte) 0, (byte) 0, (byte) 0, false, false, false, false);
    }

    public C2PVehicleDataResponseMessage(byte majorVersion, byte minorVersion, byte patchVersion, boolean isSunroofEquipped,
                                         boolean isElectricalVehicle, boolean isHALEquipped, boolean isLWBEquipped) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.patchVersion = patchVersion;
        this.isSunroofEquipped = isSunroofEquipped;
        this.isElectricalVehicle = isElectricalVehicle;
        this.isHALEquipped = isHALEquipped;
        this.isLWBEquipped = isLWBEquipped;
    }

    @Override
    public byte[] toBytes() {
        // A fresh 141-byte array starts all zero, so any byte or bit that the seven writes below
        // do not touch goes out as zero.
        byte[] data = new byte[141];
        BitPacketKt.writeByte(data, this.majorVersion, MAJOR_VERSION);
        BitPacketKt.writeByte(data, this.minorVersion, MINOR_VERSION);
        BitPacketKt.writeByte(data, this.patchVersion, PATCH_VERSION);
        BitPacketKt.writeBool(data, this.isSunroofEquipped, SUNROOF_EQUIPPED);
        BitPacketKt.writeBool(data, this.isElectricalVehicle, ELECTRICAL_VEHICLE);
        BitPacketKt.writeBool(data, this.isHALEquipped, HAL_EQUIPPED);
        BitPacketKt.writeBool(data, this.isLWBEquipped, LWB_EQUIPPED);
        return BitPacketKt.cloneBytes(data);
    }

    @Override
    public Metadata getMetadata() {
        return LAYOUT;
    }

    /**
     * Two messages are equal only when all seven fields match. These are the same fields hashCode
     * mixes, so equal messages hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof C2PVehicleDataResponseMessage)) {
            return false;
        } else {
            C2PVehicleDataResponseMessage c2pVehicleDataResponseMessage = (C2PVehicleDataResponseMessage) o;
            if (this.majorVersion != c2pVehicleDataResponseMessage.majorVersion) {
                return false;
            } else if (this.minorVersion != c2pVehicleDataResponseMessage.minorVersion) {
                return false;
            } else if (this.patchVersion != c2pVehicleDataResponseMessage.patchVersion) {
                return false;
            } else if (this.isSunroofEquipped != c2pVehicleDataResponseMessage.isSunroofEquipped) {
                return false;
            } else if (this.isElectricalVehicle != c2pVehicleDataResponseMessage.isElectricalVehicle) {
                return false;
            } else if (this.isHALEquipped != c2pVehicleDataResponseMessage.isHALEquipped) {
                return false;
            } else {
                return this.isLWBEquipped == c2pVehicleDataResponseMessage.isLWBEquipped;
            }
        }
    }

    @Override
    public int hashCode() {
        // Byte.hashCode is the byte's int value, so the three versions chain as ((major*31 +
        // minor)*31 + patch)*31. For versions 1, 0, 0 that gives 31, then 961, then 29791 before
        // the flags are mixed in.
        int result = Byte.hashCode(this.majorVersion) * 31;
        result = (Byte.hashCode(this.minorVersion) + result) * 31;
        result = (Byte.hashCode(this.patchVersion) + result) * 31;
        // combineHash carries the chain through the first three flags, and the last flag is added
        // at the end with no further multiply.
        result = ValueHelpers.combineHash(result, 31, this.isSunroofEquipped);
        result = ValueHelpers.combineHash(result, 31, this.isElectricalVehicle);
        result = ValueHelpers.combineHash(result, 31, this.isHALEquipped);
        return Boolean.hashCode(this.isLWBEquipped) + result;
    }

    @Override
    public String toString() {
        // Each version byte goes through ByteFormatter2 first, while the flags are appended as
        // plain true or false.
        String major = ByteFormatter2.format(this.majorVersion);
        String minor = ByteFormatter2.format(this.minorVersion);
        String patch = ByteFormatter2.format(this.patchVersion);
        return StringHelpers.builderOf("C2PVehicleDataResponseMessagePPE(majorVersion=", major,
                ", minorVersion=", minor, ", patchVersion=").append(patch).append(", isSunroofEquipped=")
                .append(this.isSunroofEquipped).append(", isElectricalVehicle=").append(this.isElectricalVehicle)
                .append(", isHALEquipped=").append(this.isHALEquipped).append(", isLWBEquipped=").append(this.isLWBEquipped).append(")").toString();
    }
}
