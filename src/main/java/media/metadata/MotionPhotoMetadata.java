/*
 * A media3 metadata entry holding five long values: the start positions and sizes of a photo and a
 * video, plus the photo presentation timestamp in microseconds. It can be rebuilt from a Parcel,
 * written back to one, compared by value and printed.
 */
package media.metadata;

import parcels.ParcelCreator;

import androidx.media3.common.Metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.primitives.Longs;

public final class MotionPhotoMetadata implements Metadata.Entry {
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new ParcelCreator(2);
    public final long photoSize;
    public final long photoStartPosition;
    public final long photoPresentationTimestampUs;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Parameter order is photo start, photo size, timestamp, video start, video size, which is the
     * same order the parcel uses.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * Reads the five longs in the exact order writeToParcel writes them; changing one side without
     * the other silently swaps fields.
     */
    public MotionPhotoMetadata(Parcel in) {
        this.photoStartPosition = in.readLong();
        this.photoSize = in.readLong();
        this.photoPresentationTimestampUs = in.readLong();
        this.videoStartPosition = in.readLong();
        this.videoSize = in.readLong();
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
            // Requires the exact class, not a subtype, before comparing all five fields.
            if (MotionPhotoMetadata.class != cls) {
                return false;
            }
            MotionPhotoMetadata other = (MotionPhotoMetadata) o;
            if (this.photoStartPosition != other.photoStartPosition || this.photoSize != other.photoSize || this.photoPresentationTimestampUs != other.photoPresentationTimestampUs || this.videoStartPosition != other.videoStartPosition || this.videoSize != other.videoSize) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Uses the 17-and-31 scheme: 527 is 17 × 31, so the result is ((((17·31 + h1)·31 + h2)·31
        // + h3)·31 + h4)·31 + h5 with int overflow. Each h is Longs.hashCode, the value XOR its
        // upper 32 bits. For example, photoStartPosition 1 with the other fields 0 gives 528 ·
        // 31^4 = 487619088.
        int result = Longs.hashCode(this.photoStartPosition) + 527;
        int photoSizeHash = Longs.hashCode(this.photoSize);
        int presentationTimestampHash = Longs.hashCode(this.photoPresentationTimestampUs);
        int videoStartHash = Longs.hashCode(this.videoStartPosition);
        return Longs.hashCode(this.videoSize) + ((((((((result * 31) + photoSizeHash) * 31) + presentationTimestampHash) * 31) + videoStartHash) * 31));
    }

    public final String toString() {
        return new StringBuilder("Motion photo metadata: photoStartPosition=")
                .append(this.photoStartPosition)
                .append(", photoSize=")
                .append(this.photoSize)
                .append(", photoPresentationTimestampUs=")
                .append(this.photoPresentationTimestampUs)
                .append(", videoStartPosition=")
                .append(this.videoStartPosition)
                .append(", videoSize=")
                .append(this.videoSize).toString();
    }

    /**
     * Writes the fields in constructor order; the Parcel constructor must read them back in the
     * same order.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.photoStartPosition);
        dest.writeLong(this.photoSize);
        dest.writeLong(this.photoPresentationTimestampUs);
        dest.writeLong(this.videoStartPosition);
        dest.writeLong(this.videoSize);
    }
}
