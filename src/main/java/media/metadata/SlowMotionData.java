/*
 * Metadata entry holding a list of slow-motion segments, which the constructor checks are in order
 * and do not overlap. Equality, hashing and printing go through the list, and the list is written
 * to a Parcel as a list.
 */
package media.metadata;

import parcels.ParcelCreator;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.Assertions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SlowMotionData implements Metadata.Entry {
    public static final Parcelable.Creator<SlowMotionData> CREATOR = new ParcelCreator(3);
    public final List segments;

    public SlowMotionData(ArrayList segments) {
        // Keeps the caller's list object itself, not a copy.
        this.segments = segments;
        // Segments must be ordered and must not overlap.
        boolean overlaps = false;
        if (!segments.isEmpty()) {
            long previousEndTimeMs = ((SlowMotionSegment) segments.get(0)).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                // A segment may start exactly where the previous one ended: 0–100 then 100–200
                // passes. However, 0–100 then 50–150 sets overlaps, and the assertion throws
                // IllegalArgumentException. Empty and one-element lists always pass.
                if (((SlowMotionSegment) segments.get(i)).startTimeMs >= previousEndTimeMs) {
                    previousEndTimeMs = ((SlowMotionSegment) segments.get(i)).endTimeMs;
                } else {
                    overlaps = true;
                    break;
                }
            }
        }
        Assertions.checkArgument(!overlaps);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return this.segments.equals(((SlowMotionData) o).segments);
    }

    public final int hashCode() {
        return this.segments.hashCode();
    }

    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.segments);
    }
}
