package app.screens2

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.checkout2.ScreenState
import app.analytics3.ActionKind as ViewMode
import app.textfield.NavigationAction
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.analytics3.ActionKind

/*
 * The arm of app/screens2/MainNavigation.kt (left out of the build) that the main screen hosts: the bottom navigation
 * bar, copied. Its tab enum (app.checkout2.ViewMode, declared nowhere) is the navigation's ActionKind, whose first
 * seven kinds are the tabs' routes (the original's ConfigChangeCoroutine builds the bar's items from them, and the
 * bar shows on ordinals 0 to 6): MiFlota = Home, Encontrar = Maps, MisAutos = DeliveredInspect, PedidosEnProceso =
 * OrderedInspect, Descubrir = Discover, GarajeDemo = DemoGarage, Perfil = Settings (by their meaning). Otherwise
 * unchanged but for the calls written on what exists: findRouteByName (a top-level function), NavigationAction's
 * parameter names, ListSection (BottomNavigationKtBuiltArms) and the status strip's theme values (the bold body text,
 * the inverse surface and its content colour, the surface padding). The file's other members (the app status alert,
 * the permissions of a permission kind) are called by no file reached from the start.
 */
object MainNavigation {

    @Composable
    fun BottomNavBar(
        navController: NavHostController,
        state: ScreenState,
        onBottomNavigationItemClick: (ViewMode) -> Unit
    ) {
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // A null route, or a route that findRouteByName cannot map, returns without drawing the
        // bar.
        val currentActionKind: ActionKind = navBackStackEntry?.destination?.route
            ?.let(::findRouteByName) ?: return

        // Don't show the bottom nav bar in certain pages
        val ordinal = currentActionKind.ordinal
        // The bar shows only for ordinals 0 through 6, 95 and 96, so reordering or inserting
        // ActionKind constants changes which pages show it.
        if (ordinal !in 0..6 && ordinal != 95 && ordinal != 96) {
            return
        }

        // Items follow the order of state.bottomNavigationItems. Selection comes from the current
        // route, not from the clicked view mode.
        val navigationItems = state.bottomNavigationItems
            .mapNotNull { viewMode ->
                when (viewMode as ViewMode) {
                    ViewMode.Home ->
                        NavigationAction(
                            unselectedIconResId = R.drawable.ic_home,
                            selectedIconResId = R.drawable.ic_home_selected,
                            label = stringResource(R.string.rpa_natv_bottom_nav_home_title),
                            selected = currentActionKind == ActionKind.Home,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    ViewMode.Maps ->
                        NavigationAction(
                            unselectedIconResId = R.drawable.ic_map,
                            selectedIconResId = R.drawable.ic_map_selected,
                            label = stringResource(R.string.rpa_natv_bottom_nav_map_title),
                            selected = currentActionKind == ActionKind.Maps,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    // Both view modes build the same orders item, so a list holding both shows it
                    // twice.
                    ViewMode.OrderedInspect, ViewMode.DeliveredInspect ->
                        NavigationAction(
                            unselectedIconResId = R.drawable.ic_orders,
                            selectedIconResId = R.drawable.ic_orders_selected,
                            label = stringResource(R.string.rpa_natv_bottom_nav_orders_title),
                            selected = currentActionKind == ActionKind.DeliveredInspect || currentActionKind == ActionKind.OrderedInspect,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    ViewMode.Discover ->
                        NavigationAction(
                            unselectedIconResId = R.drawable.ic_discover,
                            selectedIconResId = R.drawable.ic_discover_selected,
                            label = stringResource(R.string.rpa_natv_bottom_nav_discover_title),
                            selected = currentActionKind == ActionKind.Discover,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    ViewMode.DemoGarage ->
                        NavigationAction(
                            unselectedIconResId = R.drawable.ic_garage_demo,
                            selectedIconResId = R.drawable.ic_garage_demo_selected,
                            label = stringResource(R.string.rpa_natv_bottom_nav_settings_title),
                            selected = currentActionKind == ActionKind.Settings || currentActionKind == ActionKind.DemoGarage,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    ViewMode.Settings ->
                        NavigationAction(
                            unselectedIconResId = R.drawable.ic_external_link,
                            selectedIconResId = R.drawable.ic_profile_selected,
                            label = stringResource(R.string.rpa_natv_bottom_nav_profile_title),
                            selected = currentActionKind == ActionKind.Settings || currentActionKind == ActionKind.DemoGarage,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    // The items hold tab kinds only (ConfigChangeCoroutine's index 2).
                    else -> null
                }
            }

        // The whole navigation list goes to ListSection, with null in the first and third
        // arguments.
        ListSection(null, navigationItems, null, 4f)

        // The inverse-colored status strip under the bar appears only when there is status text.
        if (state.selectedVehicleStatus.isNotEmpty()) StyledText(
            text = AnnotatedString(state.selectedVehicleStatus),
            style = TypographyDefaults.current.bodyMedium.copy(fontWeight = FontWeight.Bold),
            color = SemanticColorDefaults.LocalSemanticColors.current.inverseOnSurface,
            modifier = Modifier
                .fillMaxWidth()
                .background(SemanticColorDefaults.LocalSemanticColors.current.inverseSurface)
                .padding(vertical = SurfaceStyle.style.current.padding),
            textAlign = TextAlign.Center,
        )
    }
}
