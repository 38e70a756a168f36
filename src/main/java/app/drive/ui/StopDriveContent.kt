/*
 * Composable lambda for the stop-drive screen. Each call builds two remembered composable lambdas,
 * a StopDriveBanner that captures the per-call isShown flag and a StopDriveDialog. It passes them
 * to LordeRiaScreens.scenarioSelection with the stored flags and callbacks. When the page is
 * SCENARIO_SELECTION it also adds the scenario selection list, which receives the selection state
 * and callback.
 */
package app.drive.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.alerts.DrivingState
import app.commission.CommissionSpec
import app.drive.dialogs.StopDriveDialog
import app.scenario.ScenarioConfig
import app.scenario.ScenarioSelectionState
import app.screens2.ScenarioSelectionKt
import app.screens2.LordeRiaScreens

class StopDriveContent(
    val appearance: Boolean,
    val existence: Boolean,
    val find: () -> Unit,
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val page: CommissionSpec,
    val status: Set<*>,
    val selectionEnabled: Boolean,
    val selection: ScenarioSelectionState,
    val showScenarios: Boolean?,
    val onScenarioSelected: (Any?) -> Unit,
    val scenarioConfig: ScenarioConfig,
    val fullscreen: Boolean,
    val drivingState: DrivingState
) : (Boolean, () -> Unit, Composer, Int) -> Unit {

    override fun invoke(isShown: Boolean, onShowStopDriveBottomSheet: () -> Unit, composer: Composer, changed: Int) {
        var i = changed
        // For isShown the change bits sit in mask 6: 4 means changed, 2 means the same.
        if ((changed and 6) == 0) {
            i = (if (composer.changed(isShown)) 4 else 2) or changed
        }
        // For the callback the bits sit in mask 0x30: 32 means a new instance, 16 means the same
        // one.
        val i1 = if ((changed and 0x30) == 0) i or (if (composer.changedInstance(onShowStopDriveBottomSheet)) 32 else 16) else i
        // 146 of mask 0x93 means both parameters are unchanged (bits 2 and 16) with bit 128 set
        // and bit 1 clear; only then, and when the composer allows skipping, is the body skipped.
        if ((i1 and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill = Modifier.fillMaxSize()
            val f = rememberComposableLambda(
                189427424,
                true,
                StopDriveBanner(page, appearance, isShown, scenarioConfig, fullscreen, drivingState),
                composer,
                54
            )
            val f1 = rememberComposableLambda(
                -1210018591,
                true,
                StopDriveDialog(page, appearance, existence, drivingState, 1),
                composer,
                54
            )
            // As in the parking sheet, shifting by 6 moves the callback's bits into slot 3 (mask
            // 0x1c00) of the callee's flags.
            LordeRiaScreens.scenarioSelection(
                fill, appearance, existence, onShowStopDriveBottomSheet, find, onCancel, onConfirm, onDismiss,
                f, f1, composer, i1 shl 6 and 0x1c00 or 0x36000006
            )
            if (page == CommissionSpec.SCENARIO_SELECTION) {
                // A null showScenarios is treated as false.
                val z = showScenarios ?: false
                ScenarioSelectionKt.scenarioSelection(fill, status, selectionEnabled, selection, z, onScenarioSelected, composer, 6)
            }
        }
    }
}
