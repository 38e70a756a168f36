package bytes;

import java.util.Arrays;

import app.ui9.CommonUtils;

/**
 * A byte array wrapper providing meaningful
 * {@linkplain #equals(Object) equality} and {@linkplain #hashCode() hashing}
 * for the data included.
 *
 * @see Bytes#of(byte[])
 */
final public class Bytes {
    public final byte[] data;

    /**
     * Copies only the first size bytes of the given array, so the wrapper never shares storage
     * with it; size larger than bytes.length throws from arraycopy.
     */
    public Bytes(int size, byte[] bytes) {
        data = new byte[size];
        System.arraycopy(bytes, 0, data, 0, size);
    }

    /**
     * @param data array of bytes (must be non-null)
     * @return a new Bytes wrapper
     * @throws NullPointerException if data is null
     */
    public static Bytes of(byte[] data) {
        if (data == null) throw new NullPointerException("data must be non-null");
        return new Bytes(data.length, data);
    }

    /**
     * Equality is by content, so two wrappers over equal bytes match even when built from
     * different arrays.
     */
    @Override public final boolean equals(Object o) {
        if (!(o instanceof Bytes)) return false;
        return Arrays.equals(((Bytes) o).data, this.data);
    }

    @Override public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override public final String toString() {
        return "Bytes(" + CommonUtils.bytesToHex(data) + ")";
    }
}
