/*
 * Supplies the main screen's bottom navigation bar, its app-status alert and a runtime-permission
 * lookup. BottomNavBar reads the current back-stack route and resolves it to an ActionKind through
 * NavigationMappers. It returns early unless that kind's ordinal is in an allowed set; otherwise
 * it turns each ViewMode in the ScreenState into a NavigationAction, hands the list to ListSection
 * and may draw a status strip. AppStatusAlert passes its two inputs, plus composition-local icons,
 * strings and alert handler, to AlertStateUpdater whenever either input changes. permissionsFor
 * maps an AudioPermission to Android permission names, varying with the device's SDK level.
 */
package app.screens2

import app.R
import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.alerts.ObstructionEvent
import app.alerts.PauseReason
import app.checkout2.ScreenState
import app.checkout2.ViewMode
import app.common.AlertHandlerHolder
import app.drive.ui.AlertStateUpdater
import app.textfield.NavigationAction
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import app.analytics3.ActionKind
import app.ui.theme2.RpaIconsHolder
import app.ui9.AudioPermission
import client.LocalizedStrings

object MainNavigation {

    @Composable
    fun BottomNavBar(
        navController: NavHostController,
        state: ScreenState,
        onBottomNavigationItemClick: (ViewMode) -> Unit
    ) {
        // Observing the back stack as state makes the bar recompose, and its selected flags
        // update, whenever the destination changes.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // A null route, or one that NavigationMappers cannot resolve, ends composition here, so no
        // bar or status strip is drawn.
        val currentActionKind: ActionKind = navBackStackEntry?.destination?.route
            ?.let(NavigationMappers::findRouteByName) ?: return

        // Don't show the bottom nav bar in certain pages
        val ordinal = currentActionKind.ordinal
        // The bar is kept only for ordinals 0 through 6, 95 and 96; for example ordinal 7 returns
        // here while ordinal 95 continues.
        if (ordinal !in 0..6 && ordinal != 95 && ordinal != 96) {
            return
        }

        // Items keep the order of state.bottomNavigationItems, and each item's click passes its
        // own ViewMode back to the caller.
        val navigationItems = state.bottomNavigationItems
            .map { viewMode: ViewMode ->
                when (viewMode) {
                    ViewMode.MiFlota ->
                        NavigationAction(
                            icon = 2131231406,
                            selectedIcon = 2131231425,
                            label = stringResource(R.string.rpa_natv_bottom_nav_home_title),
                            selected = currentActionKind == ActionKind.Home,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    ViewMode.Encontrar ->
                        NavigationAction(
                            icon = 2131231678,
                            selectedIcon = 2131231681,
                            label = stringResource(R.string.rpa_natv_bottom_nav_map_title),
                            selected = currentActionKind == ActionKind.Maps,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    // These two view modes share one item, which counts as selected on either of
                    // the two inspect kinds.
                    ViewMode.PedidosEnProceso, ViewMode.MisAutos ->
                        NavigationAction(
                            icon = 2131231620,
                            selectedIcon = 2131231621,
                            label = stringResource(R.string.rpa_natv_bottom_nav_orders_title),
                            selected = currentActionKind == ActionKind.DeliveredInspect || currentActionKind == ActionKind.OrderedInspect,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    ViewMode.Descubrir ->
                        NavigationAction(
                            icon = 2131231728,
                            selectedIcon = 2131231729,
                            label = stringResource(R.string.rpa_natv_bottom_nav_discover_title),
                            selected = currentActionKind == ActionKind.Discover,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    ViewMode.GarajeDemo ->
                        NavigationAction(
                            icon = 2131231908,
                            selectedIcon = 2131231909,
                            label = stringResource(R.string.rpa_natv_bottom_nav_settings_title),
                            selected = currentActionKind == ActionKind.Settings || currentActionKind == ActionKind.DemoGarage,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                    ViewMode.Perfil ->
                        NavigationAction(
                            icon = 2131231570,
                            selectedIcon = 2131231571,
                            label = stringResource(R.string.rpa_natv_bottom_nav_profile_title),
                            selected = currentActionKind == ActionKind.Settings || currentActionKind == ActionKind.DemoGarage,
                            onClick = { onBottomNavigationItemClick(viewMode) }
                        )
                }
            }

        ListSection(null, navigationItems, null, 4)

        // An empty status string draws nothing; any other text is shown centred and full width on
        // the inverse surface colour.
        if (state.selectedVehicleStatus.isNotEmpty()) StyledText(
            text = AnnotatedString(state.selectedVehicleStatus),
            style = TypographyDefaults.bodyBold,
            color = SemanticColors.reverseOnSurfaceNormal,
            modifier = Modifier
                .fillMaxWidth()
                .background(SemanticColors.surfaceInverse)
                .padding(vertical = SurfaceStyle.style.padding),
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    fun AppStatusAlert(
        alertState: ObstructionEvent?,
        appStatusAlert: PauseReason
    ) {
        val iconHolder = RpaIconsHolder.iconsInstance.current
        val strings = LocalizedStrings.translator.current
        val alertHandler = AlertHandlerHolder.handler.current
        // Remembered so the same state holder survives recompositions and is passed to every
        // launch of the effect below.
        val shownAlert = remember { mutableStateOf<Any?>(null) }

        // Keyed on both inputs: a change to either cancels the running effect and calls showAlert
        // again, with the locals read above captured at launch.
        LaunchedEffect(alertState, appStatusAlert) {
            AlertStateUpdater.showAlert(
                iconHolder,
                alertState,
                appStatusAlert,
                strings,
                alertHandler,
                shownAlert
            )
        }
    }

    /**
     * Can return an empty array when the permission does not apply at the running SDK level, so
     * callers must handle an empty request.
     */
    fun permissionsFor(v: AudioPermission): Array<String> {
        return when (v) {
            AudioPermission.Microphone -> arrayOf(
                Manifest.permission.RECORD_AUDIO,
            )
            AudioPermission.Camera -> arrayOf(
                Manifest.permission.CAMERA,
            )
            // POST_NOTIFICATIONS is requested only on SDK 33 and above; on SDK 32 the takeIf
            // yields null and the elvis gives an empty array.
            AudioPermission.Notifications -> arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
            ).takeIf { Build.VERSION.SDK_INT >= 33 } ?: emptyArray()

            AudioPermission.Location -> {
                // On SDK 29 and above the list holds three entries with background location first;
                // below 29 only fine and coarse location remain.
                buildList {
                    if (Build.VERSION.SDK_INT >= 29) {
                        add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                    add(Manifest.permission.ACCESS_FINE_LOCATION)
                    add(Manifest.permission.ACCESS_COARSE_LOCATION)
                }.toTypedArray()
            }

            // Write access is requested only up to SDK 28; from SDK 29 on the result is empty.
            AudioPermission.Storage -> arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ).takeIf { Build.VERSION.SDK_INT <= 28 } ?: emptyArray()

            // On SDK 31 and above all three permissions are returned; below 31 the takeIf fails
            // and only BLUETOOTH is returned.
            AudioPermission.Bluetooth -> arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            ).takeIf { Build.VERSION.SDK_INT >= 31 } ?: arrayOf(
                Manifest.permission.BLUETOOTH,
            )
        }
    }
}
