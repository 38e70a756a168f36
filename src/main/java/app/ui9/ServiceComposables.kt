package app.ui9

import androidx.compose.runtime.Composable

/**
 * The release's file class of app.ui9 that ScreenRoute calls for the route searchService (showSearchServiceScreen):
 * the service booking's partner search (SearchServiceScreen). Its other members that other files call
 * (showErrorWithAction, showServiceList, showServiceContent) are not written here.
 */
object ServiceComposables {
    @JvmStatic
    @Composable
    fun showSearchServiceScreen() = SearchServiceScreen()
}
