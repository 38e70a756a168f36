/*
 * Renders one pager page as a full-width image loaded from the URL at the page index and scaled to
 * fill the width. Its loading and error slots come from ImageStateLambda with the page offset and
 * state codes 1 and 2.
 */
package app.ui4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.core.net.toUri
import imaging.ImageStateLambda
import java.net.URL
import app.ui9.LoadImage

class UrlPagerPage(
    private val pageOffset: Int,
    private val urls: List<URL>,
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        val modifier = Modifier.fillMaxWidth()
        LoadImage(
            urls[page].toString().toUri(),
            modifier,
            contentScale = ContentScale.FillWidth,
            loading = rememberComposableLambda(114092623, true, ImageStateLambda(pageOffset, 1)),
            error = rememberComposableLambda(1791115950, true, ImageStateLambda(pageOffset, 2)),
        )
    }
}
