/*
 * Supplies four lazy-list item bodies for the settings list, picked by kind, and all of them read
 * their flags or text from one SettingsViewState. They are a loyalty or daily-challenge block
 * followed by a spacer, the guest users screen, the subscriptions entry and the app version row.
 * Any kind above 2 falls through to the app version row.
 */
package app.compose

import app.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.billing.session.QuadaRiaScreens
import app.main.viewmodel.SettingsViewState
import app.screens2.DailyChallengeProgress
import app.screens2.GuestUserScreens.stringResource
import app.theme2.SurfaceStyle
import app.ui9.Divider

@OptIn(InternalComposeApi::class)
class SettingsSectionRenderer(
    val uiState: SettingsViewState,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                // Skipping needs bit 16 of p3 without bit 1: p3 = 16 gives 16 and may skip, while
                // p3 = 17 gives 17 and always composes. The other kinds use the same test.
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val isLoyaltyProgramVisible = uiState.isLoyaltyProgramVisible
                    val companion = Modifier
                    // Each branch has its own replace group, so toggling isLoyaltyProgramVisible
                    // drops one screen's slots and composes the other fresh instead of reusing
                    // them.
                    if (isLoyaltyProgramVisible) {
                        p2.startReplaceGroup(-1497438324)
                        SettingsCalls.LoyaltyScreen(companion.fillMaxWidth(), p2, 6)
                        p2.endReplaceGroup()
                    } else {
                        p2.startReplaceGroup(-1497331312)
                        DailyChallengeProgress(companion.fillMaxWidth(), p2, 6)
                        p2.endReplaceGroup()
                    }
                    Divider.Spacer(companion.height(p2.consume(SurfaceStyle.style).spacing), p2)
                }
            }
            1 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // The flag is true if either visibility is set; for example, hidden
                    // subscriptions with a visible backup still pass true.
                    SettingsCalls.GuestUsersScreen(
                        0,
                        null,
                        p2,
                        uiState.isSubscriptionsVisible || uiState.isVehicleServicesBackupVisible,
                    )
                }
            }
            2 -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    SettingsCalls.SubscriptionsEntry(
                        6,
                        Modifier.fillMaxWidth(),
                        p2,
                        uiState.isVehicleServicesBackupVisible,
                    )
                }
            }
            else -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // The label comes from the app_version string and the value from
                    // uiState.appVersion, together with a fixed identifier string.
                    SettingsCalls.showLabeledText(
                        stringResource(p2, R.string.app_version),
                        uiState.appVersion,
                        "settings_general_item_app_version",
                        p2,
                        384
                    )
                }
            }
        }
    }
}
