/*
 * Renders one clickable, cropped image of a lazy row and records the clicked index in shared
 * state; LazyRowContent calls it only for indices below items.size.
 */
package app.actions

import app.theme2.LocalDimensions
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.ui9.PlaceholderImage

/**
 * One image item of the lazy row; clicking it reports its index.
 */
class LazyItemContent(
    val items: List<Uri>,
    val onItemClick: MutableState<Int>,
    val selectedIndex: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val uri = items[index]
        // animateItem needs LazyItemScope as its receiver, hence with(scope); the Int given to
        // RoundedCornerShape is a percentage of the size.
        val modifier = with(scope) {
            Modifier.fillMaxWidth(1.0f)
                .padding(end = LocalDimensions.current.medium)
                .clip(RoundedCornerShape(4))
                .animateItem()
        }
        // The click lambda is remembered per index; writing onItemClick recomposes whatever reads
        // that state.
        val onClick = remember(index) { { onItemClick.value = index } }
        PlaceholderImage(
            uri = uri,
            modifier = modifier.clickable(onClick = onClick),
            contentScale = ContentScale.Crop,
        )
    }
}
