/*
 * One slow-motion span with start and end times in milliseconds and a speed divisor. It rejects
 * empty or reversed spans, compares and hashes all three values, and writes itself to a Parcel.
 */
package media.metadata;

import parcels.ParcelCreator;

import androidx.media3.common.util.Util;

import androidx.media3.common.util.Assertions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SlowMotionSegment implements Parcelable {
    public static final Parcelable.Creator<SlowMotionSegment> CREATOR = new ParcelCreator(4);
    public final long endTimeMs;
    public final int speedDivisor;
    public final long startTimeMs;

    /**
     * Arguments come as start, divisor, end, while the parcel order is start, end, divisor.
     */
    public SlowMotionSegment(long startTimeMs, int speedDivisor, long endTimeMs) {
        // Start must be strictly before end, so a segment from 100 to 100 throws
        // IllegalArgumentException.
        Assertions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> cls = o.getClass();
            if (SlowMotionSegment.class != cls) {
                return false;
            }
            SlowMotionSegment other = (SlowMotionSegment) o;
            if (this.startTimeMs != other.startTimeMs || this.endTimeMs != other.endTimeMs || this.speedDivisor != other.speedDivisor) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes start, end and divisor, in that order, through Arrays.hashCode over their boxed
        // values; this agrees with equals.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor)});
    }

    public final String toString() {
        int i = Util.SDK_INT;
        java.util.Locale locale = java.util.Locale.US;
        return new StringBuilder("Segment: startTimeMs=")
                .append(this.startTimeMs)
                .append(", endTimeMs=")
                .append(this.endTimeMs)
                .append(", speedDivisor=")
                .append(this.speedDivisor).toString();
    }

    /**
     * Writes start, end, then divisor; the reader behind CREATOR must use this order.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startTimeMs);
        dest.writeLong(this.endTimeMs);
        dest.writeInt(this.speedDivisor);
    }
}
