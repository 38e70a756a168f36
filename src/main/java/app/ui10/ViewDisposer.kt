@file:JvmName("ViewDisposer")
package app.ui10

import android.view.View
import androidx.core.view.allViews

import app.pooling.ViewListenerHolder

/** Releases the listeners held by this view and all of its descendants, newest first. */
fun View.disposeAllListeners() {
    for (view in allViews) {
        val listeners = view.getOrCreateTagHolder().listeners
        // Counting down keeps the lower indexes valid if a dispose removes its own entry.
        for (index in listeners.lastIndex downTo 0) {
            listeners[index].owner.dispose()
        }
    }
}

fun View.getOrCreateTagHolder(): ViewListenerHolder =
    getTag(2131362356) as ViewListenerHolder?
        ?: ViewListenerHolder().also { setTag(2131362356, it) }

/** Packs [value] into the upper 32 bits of a long whose lower half is zero. */
fun toLongKey(value: Int): Long = (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
