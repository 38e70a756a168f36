package app.p2c;

// Bit range descriptor within a packet, with start bit and length
public final class BitPacket {

    // Offset in bits from the start of the packet
    public final int startBit;

    // Length of the field in bits
    public final int length;

    // Creates a packet with the given offset and size
    public BitPacket(final int b, final int l) {
        this.startBit = b;
        this.length = l;
    }

    /**
     * Two descriptors are equal only when both startBit and length match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BitPacket)) return false;
        BitPacket that = (BitPacket) o;
        int thatStartBit = that.startBit;
        if (this.startBit != thatStartBit) return false;
        return this.length == that.length;
    }

    @Override
    public int hashCode() {
        // For example, (8, 8) gives 31 * 8 + 8 = 256.
        int result = Integer.hashCode(this.startBit);
        result = 31 * result + Integer.hashCode(this.length);
        return result;
    }

    @Override
    public String toString() {
        return "BitPacket(startBit=" + this.startBit + ", length=" + this.length + ")";
    }

}
