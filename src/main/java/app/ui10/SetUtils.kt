package app.ui10

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.R
import app.screens2.StyledText
import androidx.compose.ui.res.stringResource

import androidx.compose.ui.res.painterResource
import app.theme2.TypographyDefaults
import com.google.common.collect.Multiset


@Composable
fun EmptyStateScreen() {
    Row {
        StyledText(stringResource(R.string.intro_description_placeholder), style = TypographyDefaults.style.current.bodyMedium)
        Icon(painterResource(R.drawable.intro_empty), null)
    }
}

/**
 * The sum gives equal sets equal hashes whatever their iteration order; overflow just wraps.
 */
fun <T> setHashCode(set: Set<T>): Int {
    var hash = 0
    for (element in set) {
        hash += element.hashCode()
    }
    return hash
}

fun <T> MutableSet<T>.removeAllFrom(elements: Collection<T?>): Boolean {
    // A Multiset is reduced to its distinct elements first, so repeats cost no extra remove
    // calls.
    val unboxed = if (elements is Multiset<*>) elements.elementSet() else elements
    // When the other collection is a larger set, walk this set and test membership there
    if (unboxed is Set<*> && unboxed.size > size) {
        val iterator = iterator()
        var modified = false
        while (iterator.hasNext()) {
            if (unboxed.contains(iterator.next())) {
                iterator.remove()
                modified = true
            }
        }
        return modified
    }
    // Otherwise each given element is removed once; duplicates and nulls simply fail to remove.
    var modified = false
    for (element in unboxed) {
        @Suppress("UNCHECKED_CAST")
        if (remove(element as T)) modified = true
    }
    return modified
}
