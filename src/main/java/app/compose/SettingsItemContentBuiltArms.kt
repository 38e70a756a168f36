package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.billing.session.QuadaRiaScreens
import app.screens2.BiometricSpinRoute
import app.screens2.LanguageSettingsScreen
import app.theme2.SurfaceStyle
import app.ui9.showMijnPortalItem
import app.ui10.SearchBarRenderer
import app.ui10.ThemeSettingsSection
import app.ui10.UnitsScreen
import app.R

/**
 * The settings list's item bodies (SpecTokens' shared composables), copied from the original file
 * (app/compose/SettingsItemContent.kt, left out of the build: it calls the items' routes in composer form under
 * names that stand elsewhere or nowhere: `app.ui9.SettingsItems.showPortalItem` (showMijnPortalItem),
 * `app.ui.SettingsRow.render` (app.ui10.RemoteParkingScreen), made-up `d_2`, ...). Every kind is built
 * (ScreenContentLambda's settings list), each drawn here as the original drew it, on the composables of the tree:
 * 1 and 5 the permissions and general headers (QuadaRiaScreens.showHeaderText with the original's texts and test
 * tags), 6 the units, 7 the appearance, 9 and above the language, 8 the biometric S-PIN route (its rows built in
 * app/screens2/VehicleServicesKtBuiltArms.kt), 0 the garage card (app.ui9.GarageSettingsComposables, written in app/ui9)
 * and a gap of the surface style's spacing, 2 the MijnPortal item (app/ui9/SettingsItems.kt), 3 the pay-to-fuel row
 * (app.ui10.SearchBarRenderer over ReviewViewModel) and 4 the remote parking row (app.ui10.RemoteParkingScreen).
 */
class SettingsItemContent(
    @JvmField val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Shared instances, one per item kind; every kind from 9 upward renders the same way as 9.
     */
    companion object {
        @JvmField val SpacerItem = SettingsItemContent(0)
        @JvmField val PermissionsHeader = SettingsItemContent(1)
        @JvmField val DividerItem = SettingsItemContent(2)
        @JvmField val ToggleItem = SettingsItemContent(3)
        @JvmField val ListItem = SettingsItemContent(4)
        @JvmField val GeneralHeader = SettingsItemContent(5)
        @JvmField val ItemSix = SettingsItemContent(6)
        @JvmField val ItemSeven = SettingsItemContent(7)
        @JvmField val ItemEight = SettingsItemContent(8)
        @JvmField val ItemNine = SettingsItemContent(9)
    }

    override operator fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val body: @Composable () -> Unit = { Item() }
        // The item takes no parameter, so it gets no change bits and recomposes with its caller.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Item() {
        when (kind) {
            // The gap below the garage settings route, the spacing of the current surface style.
            0 -> {
                // The garage card (app.ui9.GarageSettingsComposables), then the gap.
                app.ui9.GarageSettingsComposables.GarageSettingsRoute(Modifier.fillMaxWidth())
                Spacer(Modifier.height(SurfaceStyle.style.current.spacing))
            }
            // The string resource and the test tag stay paired.
            1 -> QuadaRiaScreens.showHeaderText(stringResource(R.string.settings_item_permissions), "settings_permissionsandconsents")
            // The MijnPortal item (app.ui9 SettingsItems' showMijnPortalItem, the release's SettingsItems.showPortalItem).
            2 -> showMijnPortalItem(Modifier.fillMaxWidth())
            // The pay-to-fuel row over ReviewViewModel (app.ui10.SearchBarRenderer).
            3 -> SearchBarRenderer.render(Modifier.fillMaxWidth())
            // The remote parking row (its tap opens the car's pairing, ActionKind.RemoteParking).
            4 -> app.ui10.RemoteParkingScreen(Modifier.fillMaxWidth())
            5 -> QuadaRiaScreens.showHeaderText(stringResource(R.string.settings_item_privacy), "settings_general_header")
            6 -> UnitsScreen(Modifier.fillMaxWidth())
            7 -> ThemeSettingsSection(Modifier.fillMaxWidth())
            // The biometric S-PIN route (VehicleServicesKtBuiltArms).
            8 -> BiometricSpinRoute()
            // Kinds outside 0 to 8 fall through to the language settings screen.
            else -> LanguageSettingsScreen(Modifier.fillMaxWidth())
        }
    }
}
