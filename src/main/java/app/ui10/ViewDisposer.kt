@file:JvmName("ViewDisposer")
package app.ui10

import android.view.View
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease

/** Releases the pooling-container listeners held by this view and all of its descendants. */
fun View.disposeAllListeners() {
    callPoolingContainerOnRelease()
}

/** Packs [value] into the upper 32 bits of a long whose lower half is zero. */
fun toLongKey(value: Int): Long = (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
