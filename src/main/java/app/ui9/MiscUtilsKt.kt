/*
 * Small shared helpers: quiet closing of any Closeable, a fixed ordinal-to-string-resource lookup
 * for Item, and a remembered SaveableStateHolder.
 */
package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import app.charging9.Item
import java.io.Closeable

/**
 * Swallows any Exception thrown by close(); Errors still propagate to the caller.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: java.lang.Exception) {
    }
}

fun Item.getStringResId(): Int {
    // Ordinals 0 to 6 map to fixed ids, and any later constant throws
    // NoWhenBranchMatchedException.
    val resId = when (ordinal) {
        0 -> 2131886933
        1 -> 2131886944
        2 -> 2131886945
        3 -> 2131886939
        4 -> 2131886934
        5 -> 2131886932
        6 -> 2131886931
        else -> throw NoWhenBranchMatchedException()
    }
    return resId
}

@Composable
fun rememberSheetState(): SaveableStateHolder = rememberSaveableStateHolder()
