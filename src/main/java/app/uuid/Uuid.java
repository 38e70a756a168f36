/*
 * A 128-bit identifier held as two longs, with field-wise equality, an XOR-folded hash and the
 * usual hyphenated 36-character hex text.
 */
package app.uuid;

import java.io.Serializable;

import app.screens2.HexWriter;

import app.text.CharsetHolder;

public final class Uuid implements Serializable {
    public static final Uuid NIL = new Uuid(0, 0);
    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long j, long j2) {
        this.mostSigBits = j;
        this.leastSigBits = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits;
    }

    @Override
    public final int hashCode() {
        long j = this.mostSigBits ^ this.leastSigBits;
        // Folds all 128 bits into 32 by XORing the two longs, then XORing the two halves of that
        // result.
        return ((int) j) ^ ((int) (j >> 32));
    }

    @Override
    public final String toString() {
        // Fills the 36 bytes from the end: 12 digits from the low 48 bits of leastSigBits, 4 from
        // its top 16, then 4, 4 and 8 from mostSigBits. Hyphens sit at positions 8, 13, 18 and 23.
        byte[] bArr = new byte[36];
        long j = this.leastSigBits;
        HexWriter.writeHex(j, bArr, 24, 6);
        bArr[23] = 45;
        long j2 = j >>> 48;
        HexWriter.writeHex(j2, bArr, 19, 2);
        bArr[18] = 45;
        long j3 = this.mostSigBits;
        HexWriter.writeHex(j3, bArr, 14, 2);
        bArr[13] = 45;
        HexWriter.writeHex(j3 >>> 16, bArr, 9, 2);
        bArr[8] = 45;
        HexWriter.writeHex(j3 >>> 32, bArr, 0, 4);
        return new String(bArr, CharsetHolder.charset);
    }
}
