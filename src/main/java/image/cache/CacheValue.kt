package image.cache

import android.graphics.Bitmap

/** A cached bitmap together with the extras stored beside it. */
data class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any?> = emptyMap())
