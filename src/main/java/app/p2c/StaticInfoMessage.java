/*
 * Represents a short static-info reply that carries major, minor and patch version bytes. toBytes
 * writes each byte into a four-byte buffer at the bit range given by its shared field descriptor,
 * then returns the result of cloneBytes on that buffer. Every instance returns the same descriptor
 * from getMetadata. Equality, hashing and the text form all use the three bytes.
 */
package app.p2c;

import app.screens2.BitPacketKt;

import app.support.DateConverter;

import app.format.ByteFormatter;

/**
 * Static info response.
 *
 * Contains major, minor, and patch version bytes.
 */
public final class StaticInfoMessage implements StatusMessage {

    // Major version byte
    public final byte major;

    // Minor version byte
    public final byte minor;

    // Patch version byte
    public final byte patch;

    public StaticInfoMessage(final byte maj,
                             final byte min,
                             final byte patc) {
        this.major = maj;
        this.minor = min;
        this.patch = patc;
    }

    /**
     * Each version byte gets its own 8-bit range: bits 0–7, 8–15 and 16–23. Together they use 24
     * of the buffer's 32 bits.
     */
    public static final BitPacket majorField = new BitPacket(0, 8);
    public static final BitPacket minorField = new BitPacket(8, 8);
    public static final BitPacket patchField = new BitPacket(16, 8);

    /**
     * Built once and shared by every instance, so getMetadata never allocates.
     */
    public static final DateConverter descriptor = new DateConverter(19);

    @Override public Metadata getMetadata() {  return descriptor; }

    @Override
    public byte[] toBytes() {
        // Four bytes, although the three writes only target bit ranges that end at bit 24.
        byte[] bts = new byte[4];
        BitPacketKt.writeByte(bts, this.major, majorField);
        BitPacketKt.writeByte(bts, this.minor, minorField);
        BitPacketKt.writeByte(bts, this.patch, patchField);
        return BitPacketKt.cloneBytes(bts);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StaticInfoMessage)) return false;
        StaticInfoMessage that = (StaticInfoMessage) o;
        // Each byte is compared directly, so two messages are equal only when all three version
        // bytes match.
        byte thatMajor = that.major;
        if (this.major != thatMajor) return false;
        if (this.minor != that.minor) return false;
        return this.patch == that.patch;
    }

    @Override
    public int hashCode() {
        // Folds major, minor and patch in that order with the usual 31 multiplier, so objects that
        // are equal under equals hash the same.
        int result = Byte.hashCode(this.major);
        result = 31 * result + Byte.hashCode(this.minor);
        result = 31 * result + Byte.hashCode(this.patch);
        return result;
    }

    @Override
    public String toString() {
        // Each byte is passed through ByteFormatter rather than being appended to the text
        // directly.
        String majorText = ByteFormatter.INSTANCE.format(this.major);
        String minorText = ByteFormatter.INSTANCE.format(this.minor);
        String patchText = ByteFormatter.INSTANCE.format(this.patch);
        return "C2PStaticInfoResponseMessageShort(majorVersion=" + majorText + ", minorVersion=" + minorText + ", patchVersion=" + patchText + ")";
    }

}
