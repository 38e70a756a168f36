package parcels

import android.os.Parcel
import android.os.Parcelable
import media.metadata.MotionPhotoMetadata
import media.metadata.SlowMotionData
import media.metadata.SlowMotionSegment
import media.metadata.SmtaMetadata

/**
 * The parcel creator of the media metadata entries, chosen by [kind]: 2 motion photo metadata,
 * 3 slow motion data, 4 one slow motion segment, 5 SMTA metadata. Each reads the values in the
 * order its class writes them.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        2 -> MotionPhotoMetadata(parcel)
        3 -> {
            val segments = ArrayList<Any?>()
            parcel.readList(segments, SlowMotionSegment::class.java.classLoader)
            SlowMotionData(segments)
        }
        4 -> {
            val startTimeMs = parcel.readLong()
            val endTimeMs = parcel.readLong()
            val speedDivisor = parcel.readInt()
            SlowMotionSegment(startTimeMs, speedDivisor, endTimeMs)
        }
        5 -> SmtaMetadata(parcel)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(
        when (kind) {
            2 -> MotionPhotoMetadata::class.java
            3 -> SlowMotionData::class.java
            4 -> SlowMotionSegment::class.java
            5 -> SmtaMetadata::class.java
            else -> throw IllegalArgumentException("No parcel creator of kind $kind")
        },
        size,
    ) as Array<T?>
}
