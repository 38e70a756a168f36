/*
 * Renders one lazy-list row from a ClimateState, with kind choosing which row. Kind 0 builds a row
 * with a checkable trailing control, and any other kind builds a row with a fixed trailing icon.
 * Both branches build a ListItemData whose click runs onAction and hand it to
 * ChargingScreens2.renderItem. While the matching loading flag is set, the trailing slot is an
 * EmptyItem instead.
 */
package app.activation2

import androidx.compose.foundation.lazy.LazyItemScope
import app.batterycharging.LambdaDispatcher
import app.climate4.ClimateState
import app.screens2.GuestUserScreens
import app.textfield.CheckableItem2
import app.textfield.EmptyItem
import app.textfield.ListItemData
import app.textfield.ResourceIcon
import app.ui10.ChargingScreens2
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import app.climate4.startAcImmediatelyEnabled
import app.climate4.startAcImmediatelyLoading
import app.climate4.demoMode

class ClimateItemContent(
    private val state: ClimateState,
    private val onAction: () -> Unit,
    private val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val ctx = composer

        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: jump to the end of the group.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val title = GuestUserScreens.stringResource(composer, 2131886190)
                    val description = GuestUserScreens.stringResource(composer, 2131886189)
                    val isEnabled = state.startAcImmediatelyEnabled
                    // Passed as showDivider, so the row's divider is dropped when state.demoMode
                    // is true.
                    val showSwitch = !state.demoMode

                    val actionIcon = if (state.startAcImmediatelyLoading) {
                        EmptyItem()
                    } else {
                        // The checkable item shows startAcImmediatelyEnabled and gets onAction
                        // through a LambdaDispatcher of kind 29. The row's onClick gets onAction
                        // directly.
                        CheckableItem2(LambdaDispatcher(29, onAction), isEnabled)
                    }

                    val listItem = ListItemData(
                        title = title,
                        description = description,
                        trailingContent = actionIcon,
                        showDivider = showSwitch,
                        onClick = onAction
                    )

                    ChargingScreens2.renderItem(listItem, ctx, 0)
                }
            }

            else -> {
                // Same skip rule as kind 0: it skips only when bit 0x10 of changed is set, bit
                // 0x01 is clear and the composer reports skipping. For example, changed 16 may
                // skip, while 17 never does.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val title = GuestUserScreens.stringResource(composer, 2131886212)
                    // Unlike the title, the description's resource id is read from
                    // state.seatHeatingInfo, so the text follows the state.
                    val description = GuestUserScreens.stringResource(composer, state.seatHeatingInfo)

                    val actionIcon = if (state.heatSeatsAutomaticallyLoading) {
                        EmptyItem()
                    } else {
                        ResourceIcon(2131231464)
                    }

                    val listItem = ListItemData(
                        title = title,
                        description = description,
                        trailingContent = actionIcon,
                        onClick = onAction
                    )

                    ChargingScreens2.renderItem(listItem, ctx, 0)
                }
            }
        }
    }
}
