/*
 * Draws one entry of the settings lazy list: each instance holds a fixed kind, and when Compose
 * invokes it with the item scope, composer and change mask, it picks the composable to call for
 * that kind. The companion holds one shared instance for each of kinds 0 to 9, so the same object
 * can be reused for an item. Before drawing, invoke lets Compose skip the whole group when nothing
 * changed.
 */
package app.compose

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.billing.session.QuadaRiaScreens
import app.screens.BiometricSettings
import app.screens2.GuestUserScreens
import app.screens2.SettingsScreens
import app.ui10.SearchBarRenderer
import app.ui10.SettingsUi
import app.ui10.UnitsScreens
import app.theme2.SurfaceStyle
import app.ui9.Divider
import app.ui9.GarageSettingsComposables
import app.ui9.SettingsItems
import app.ui.SettingsRow

/**
 * Item content for the settings lazy list; [kind] selects which item is rendered.
 */
class SettingsItemContent(
    @JvmField val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Names here can differ from what is drawn: kind 0, for example, renders the garage settings
     * route followed by a divider.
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

    /**
     * changed is the Compose change mask for this call, and composer is the one every nested
     * composable call must receive.
     */
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Example: changed = 16 gives 16 and 0x11 = 16, so a skipping composer jumps to the
            // group end; changed = 17 gives 17, so the item is drawn.
            composer.skipToGroupEnd()
            return
        }
        // Any kind outside 0 to 8, including the shared kind 9, renders the language settings
        // screen.
        when (kind) {
            0 -> {
                GarageSettingsComposables.GarageSettingsRoute(
                    d_2.d(Modifier, 1.0f),
                    composer, 6,
                )
                // The divider's modifier uses the spacing read from SurfaceStyle.local through the
                // composer, so it follows whatever value is current in this composition.
                Divider.draw(
                    d_2.e(Modifier, composer.consume(SurfaceStyle.local).spacing),
                    composer,
                )
            }
            // Kinds 1 and 5 share this header call; they differ only in the string resource and
            // the fixed tag string passed with it.
            1 -> QuadaRiaScreens.showHeaderText(
                GuestUserScreens.stringResource(
                    composer,
                    2131889644,
                ),
                "settings_permissionsandconsents",
                composer, 48,
            )
            2 -> SettingsItems.showPortalItem(
                d_2.d(Modifier, 1.0f),
                composer, 6,
            )
            3 -> SearchBarRenderer.render(
                d_2.d(Modifier, 1.0f),
                composer, 6,
            )
            4 -> SettingsRow.render(
                d_2.d(Modifier, 1.0f),
                composer, 6,
            )
            5 -> QuadaRiaScreens.showHeaderText(
                GuestUserScreens.stringResource(
                    composer,
                    2131889606,
                ),
                "settings_general_header",
                composer, 48,
            )
            6 -> UnitsScreens.unitsScreen(
                d_2.d(Modifier, 1.0f),
                composer, 6,
            )
            7 -> SettingsUi.ThemeSettingsSection(
                d_2.d(Modifier, 1.0f),
                composer, 6,
            )
            // Unlike the other kinds, this one passes no modifier and a mask of 0.
            8 -> BiometricSettings.BiometricSpinRoute(
                composer, 0,
            )
            else -> SettingsScreens.LanguageSettingsScreen(
                d_2.d(Modifier, 1.0f),
                composer, 6,
            )
        }
    }
}
