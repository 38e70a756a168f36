/*
 * Metadata entry holding a capture frame rate and an SVC temporal layer count, with value
 * equality, a hash, a text form and Parcel support.
 */
package media.metadata;

import parcels.ParcelCreator;

import androidx.media3.common.Metadata;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmtaMetadata implements Metadata.Entry {
    public static final Parcelable.Creator<SmtaMetadata> CREATOR = new ParcelCreator(5);
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    /**
     * Takes the layer count first and the frame rate second, which is the reverse of the parcel
     * order.
     */
    public SmtaMetadata(int svcTemporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    /**
     * Reads the frame rate, then the layer count, matching writeToParcel.
     */
    public SmtaMetadata(Parcel in) {
        this.captureFrameRate = in.readFloat();
        this.svcTemporalLayerCount = in.readInt();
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
            if (SmtaMetadata.class != cls) {
                return false;
            }
            SmtaMetadata other = (SmtaMetadata) o;
            // Both fields must match exactly; the frame rate is compared as a primitive float.
            if (this.captureFrameRate != other.captureFrameRate || this.svcTemporalLayerCount != other.svcTemporalLayerCount) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hash is (Float hash of the rate + 527) × 31 + layer count, the 17-and-31 scheme since
        // 527 = 17 × 31; two entries with the same rate differ in hash only by their layer counts.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.svcTemporalLayerCount;
    }

    public final String toString() {
        return new StringBuilder("smta: captureFrameRate=")
                .append(this.captureFrameRate)
                .append(", svcTemporalLayerCount=")
                .append(this.svcTemporalLayerCount).toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.svcTemporalLayerCount);
    }
}
