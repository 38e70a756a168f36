/*
 * Holds a vehicle-data response as three version bytes and four equipment flags and packs them
 * into a 141-byte array. Static BitPacket specs fix where each field goes: toBytes writes the
 * bytes with BitPacketKt.writeByte and the flags with writeBool. The uppercase aliases are the
 * same spec objects under the names used when reading received fields. A no-argument constructor
 * gives an all-zero, all-false message, and getMetadata returns the shared messageType.
 */
package app.c2p;

import app.format.ValueHelpers;
import app.p2c.BitPacket;
import app.p2c.Metadata;
import app.p2c.StatusMessage;
import app.screens2.BitPacketKt;
import app.format.ByteFormatter;
import app.support.DateConverter;
import text.QueryParamBuilder;

public final class C2PVehicleDataResponseMessageMEB implements StatusMessage {
    public static final DateConverter messageType = new DateConverter(21);
    /**
     * Read as (first bit, bit count), the three version bytes fill bits 0 to 23 and the flags sit
     * at bits 32, 34, 35 and 36, so no spec covers bits 24 to 31 or bit 33.
     */
    public static final BitPacket majorVersionSpec = new BitPacket(0, 8);
    public static final BitPacket minorVersionSpec = new BitPacket(8, 8);
    public static final BitPacket patchVersionSpec = new BitPacket(16, 8);
    public static final BitPacket isSunroofEquippedSpec = new BitPacket(32, 1);
    public static final BitPacket isHALEquippedSpec = new BitPacket(34, 1);
    public static final BitPacket isLWBEquippedSpec = new BitPacket(35, 1);
    public static final BitPacket isElectricalVehicleSpec = new BitPacket(36, 1);
    // The names the C2P connection reads the received fields by (C2PCommunicating.processPayload)
    public static final BitPacket MANEUVER_ABORT = majorVersionSpec;
    /**
     * These aliases are the very BitPacket objects of the specs. DETECTION_STATE, DDA_STATE and
     * LOCATION_STATE are declared in a different order than their bits, so match each one by the
     * spec it is set to, not by its position.
     */
    public static final BitPacket FIRST_MANEUVER_STEP = minorVersionSpec;
    public static final BitPacket LAST_MANEUVER_STEP = patchVersionSpec;
    public static final BitPacket DISPLAYS_ON = isSunroofEquippedSpec;
    public static final BitPacket LOCATION_STATE = isElectricalVehicleSpec;
    public static final BitPacket DETECTION_STATE = isHALEquippedSpec;
    public static final BitPacket DDA_STATE = isLWBEquippedSpec;
    public final byte majorVersion;
    public final byte minorVersion;
    public final byte patchVersion;
    public final boolean isSunroofEquipped;
    /**
     * isElectricalVehicle is declared and passed before isHALEquipped and isLWBEquipped, yet its
     * spec has the highest flag bit, 36.
     */
    public final boolean isElectricalVehicle;
    public final boolean isHALEquipped;
    public final boolean isLWBEquipped;

    public C2PVehicleDataResponseMessageMEB() {
        // Delegates to the full constructor with 0 for each version byte and false for each flag.
        this((byte) 0, (byte) 0, (byte) 0, false, false, false, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof C2PVehicleDataResponseMessageMEB)) {
            return false;
        }
        C2PVehicleDataResponseMessageMEB c2PVehicleDataResponseMessageMEB = (C2PVehicleDataResponseMessageMEB) other;
        return this.majorVersion == c2PVehicleDataResponseMessageMEB.majorVersion && this.minorVersion == c2PVehicleDataResponseMessageMEB.minorVersion && this.patchVersion == c2PVehicleDataResponseMessageMEB.patchVersion && this.isSunroofEquipped == c2PVehicleDataResponseMessageMEB.isSunroofEquipped && this.isElectricalVehicle == c2PVehicleDataResponseMessageMEB.isElectricalVehicle && this.isHALEquipped == c2PVehicleDataResponseMessageMEB.isHALEquipped && this.isLWBEquipped == c2PVehicleDataResponseMessageMEB.isLWBEquipped;
    }

    @Override
    public Metadata getMetadata() {
        return messageType;
    }

    @Override
    public int hashCode() {
        // Byte.hashCode returns the byte's int value, so for major 1 and minor 2 this is (2 +
        // 1*31)*31 = 1023. With patch 3, the next step passes (3 + 1023)*31 = 31806 into the first
        // hashBoolean.
        int versionHash = (Byte.hashCode(this.minorVersion) + Byte.hashCode(this.majorVersion) * 31) * 31;
        return Boolean.hashCode(this.isLWBEquipped) + ValueHelpers.hashBoolean(ValueHelpers.hashBoolean(ValueHelpers.hashBoolean((Byte.hashCode(this.patchVersion) + versionHash) * 31, 31, this.isSunroofEquipped), 31, this.isElectricalVehicle), 31, this.isHALEquipped);
    }

    @Override
    public byte[] toBytes() {
        // The array is 141 bytes, but the specs end at bit 36, inside byte 4; no spec covers bytes
        // 5 to 140.
        byte[] bArr = new byte[141];
        BitPacketKt.writeByte(bArr, this.majorVersion, majorVersionSpec);
        BitPacketKt.writeByte(bArr, this.minorVersion, minorVersionSpec);
        BitPacketKt.writeByte(bArr, this.patchVersion, patchVersionSpec);
        BitPacketKt.writeBool(bArr, this.isSunroofEquipped, isSunroofEquippedSpec);
        BitPacketKt.writeBool(bArr, this.isElectricalVehicle, isElectricalVehicleSpec);
        BitPacketKt.writeBool(bArr, this.isHALEquipped, isHALEquippedSpec);
        BitPacketKt.writeBool(bArr, this.isLWBEquipped, isLWBEquippedSpec);
        return BitPacketKt.cloneBytes(bArr);
    }

    @Override
    public String toString() {
        // The three version bytes go through ByteFormatter.formatByte before the text is built,
        // rather than being appended as raw numbers.
        String majorText = ByteFormatter.formatByte(this.majorVersion);
        String minorText = ByteFormatter.formatByte(this.minorVersion);
        String patchText = ByteFormatter.formatByte(this.patchVersion);
        StringBuilder sb2 = QueryParamBuilder.builderOf("C2PVehicleDataResponseMessageMEB(majorVersion=", majorText, ", minorVersion=", minorText, ", patchVersion=");
        sb2.append(patchText);
        sb2.append(", isSunroofEquipped=");
        sb2.append(this.isSunroofEquipped);
        sb2.append(", isElectricalVehicle=");
        sb2.append(this.isElectricalVehicle);
        sb2.append(", isHALEquipped=");
        sb2.append(this.isHALEquipped);
        sb2.append(", isLWBEquipped=");
        return sb2.append(this.isLWBEquipped).append(")").toString();
    }

    public C2PVehicleDataResponseMessageMEB(byte majorVersion, byte minorVersion, byte patchVersion, boolean isSunroofEquipped, boolean isElectricalVehicle, boolean isHALEquipped, boolean isLWBEquipped) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.patchVersion = patchVersion;
        this.isSunroofEquipped = isSunroofEquipped;
        this.isElectricalVehicle = isElectricalVehicle;
        this.isHALEquipped = isHALEquipped;
        this.isLWBEquipped = isLWBEquipped;
    }
}
