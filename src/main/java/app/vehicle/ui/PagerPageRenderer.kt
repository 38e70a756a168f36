/*
 * Shows one pager page by choosing, from a fixed kind number, how to treat the entries of the
 * untyped item list. The kind is set once per renderer, so every item must have the type that kind
 * expects, or the unchecked cast throws ClassCastException when that page composes.
 */
package app.vehicle.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.ui.Modifier
import app.account.Badge
import app.render.Render
import app.ui10.ThemeData
import app.ui10.Default
import app.ui10.Secondary
import app.ui10.toUri
import app.ui4.BadgeImageError
import app.ui4.BadgeImageHeight
import app.ui4.BadgeImagePlaceholder
import app.ui9.LoadImage
import app.ui9.LoadOptionalImage

/**
 * Handles rendering of different page types in the pager
 */
class PagerPageRenderer(
    private val kind: Int,
    private val items: List<Any>,
) {
    /**
     * Renders the item of the given page
     * The kind decides how the item is shown
     */
    @Composable
    fun PagerScope.render(page: Int) {
        // Kinds 0 to 3 map to vehicle render, Uri, URL and badge; any other value treats the items
        // as composable lambdas.
        when (kind) {
            0 -> {
                val render = items[page] as Render
                VehicleImages.showVehicleContent(
                    modifier = Modifier.fillMaxWidth(),
                    render = render,
                    theme = ThemeData.Default,
                )
            }
            1 -> {
                val uri = items[page] as android.net.Uri
                LoadImage(uri, Modifier.fillMaxSize())
            }
            2 -> {
                val url = items[page] as java.net.URL
                Column(modifier = Modifier.fillMaxSize()) {
                    LoadImage(url.toUri(), Modifier.fillMaxWidth(), theme = ThemeData.Secondary)
                }
            }
            3 -> {
                val badge = items[page] as Badge
                // A badge without an image URL passes null, leaving the shown result to
                // LoadOptionalImage with its placeholder and error arguments.
                LoadOptionalImage(
                    badge.imageUrl?.let { Uri.parse(it) },
                    Modifier.fillMaxWidth().height(BadgeImageHeight),
                    placeholder = BadgeImagePlaceholder,
                    error = BadgeImageError,
                )
            }
            else -> {
                // This branch reads the entry one index after the page, so the list needs page + 2
                // entries to reach the last page.
                val render = items[page + 1] as @Composable () -> Unit
                render()
            }
        }
    }
}
