package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose3.ScreenComposables
import app.compose3.buildQueryRoute
import app.compose3.buildRoutes

/**
 * Adds the web page destination ("/webview?url={url}", the route ActionFactory's open-url step navigates to) that
 * the tariff flow graphs end with: UrlScreen (ScreenComposables.urlComposable) shows the page at the route's url.
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.addUrlComposable() {
    composable(
        buildQueryRoute("/webview", "url"),
        buildRoutes("/webview", "url"),
        content = app.navigation.graph.RouteContent(ScreenComposables.urlComposable) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    )
}
