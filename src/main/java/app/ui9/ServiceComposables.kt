package app.ui9

import androidx.compose.runtime.Composable
import app.navigation4.screenMissing

/**
 * The release's file class of app.ui9 that ScreenRoute calls for the route searchService (showSearchServiceScreen):
 * the service booking's partner search, whose screen exists nowhere, so the route fails when opened. Its other
 * members that other files call (showErrorWithAction, showServiceList, showServiceContent) are not written here.
 */
object ServiceComposables {
    @JvmStatic
    @Composable
    fun showSearchServiceScreen(): Unit = screenMissing("SearchService")
}
