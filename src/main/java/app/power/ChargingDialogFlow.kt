/*
 * Picks one of four error dialogs for a failed result and passes it, wrapping that result, to the
 * dialog handler. Three capability checks are asked in a fixed order (misuse-only, then misuse
 * with ChargingMeb, then battery support), and the first one that holds decides the dialog. Each
 * check calls fetchName on its own probe, so one call can fetch capabilities up to three times.
 * The settings flow is launched in the default scope before any check runs.
 */
package app.power

import app.account2.PipelineAction
import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.collect.FlowUtils
import app.dispatch3.DefaultScope
import app.events.EventHandler
import app.flow3.ErrorResult
import app.overlay.error.OverlayResErrorData
import app.R

/**
 * Shows a charging-related dialog for the given error result.
 *
 * Logic:
 * - If isMisuseOnly: show the misuse dialog
 * - Else if isNotCharging: show the misuse protection dialog
 * - Else: show a dialog depending on battery support
 */
class ChargingDialogFlow(
    private val batterySupport: BatterySupportCheck,
    private val chargingCheck: ChargingStateCheck,
    private val notChargingCheck: NotChargingStateCheck,
    private val dialogs: EventHandler,
    private val settings: PipelineAction
) : SuspendHandler<ErrorResult, Unit> {

    override suspend fun handle(input: ErrorResult) {
        checkAndShow(input)
    }

    /**
     * The settings flow is started on every call, whichever dialog is chosen in the end.
     */
    suspend fun checkAndShow(errorResult: ErrorResult) {
        // Start collecting the settings flow in the default scope
        FlowUtils.launchIn(FlowHelper.toFlow(settings), DefaultScope.instance)

        // Priority 1: MisuseProtection without ChargingMeb
        if (chargingCheck.isMisuseOnly()) {
            dialogs.process(
                OverlayResErrorData(
                    customTitleRes = R.string.misuse,
                    customDescriptionRes = R.string.misuse_only_charging,
                    customPrimaryButtonTitleRes = R.string.ok,
                    showErrorInfo = true,
                    error = errorResult
                )
            )
            // Returning here stops the later checks from running, so a misuse-only case never
            // sends a second dialog.
            return
        }

        // Priority 2: MisuseProtection together with ChargingMeb
        if (notChargingCheck.isNotCharging()) {
            // Given the same capabilities, this check and the misuse-only check cannot both be
            // true, because they differ only in whether ChargingMeb is present.
            dialogs.process(
                OverlayResErrorData(
                    customTitleRes = R.string.misuse_protection_active,
                    customDescriptionRes = R.string.misuse_protection_text,
                    customPrimaryButtonTitleRes = R.string.ok,
                    showErrorInfo = true,
                    error = errorResult
                )
            )
            return
        }

        // Priority 3: Check battery support
        val hasBatterySupport = batterySupport.checkSupport()

        // Both fallback dialogs hide the error info, unlike the two misuse dialogs. When
        // BatterySupport is present, the EV setting mode caption is paired with the misuse
        // protection text.
        val data = if (hasBatterySupport) {
            OverlayResErrorData(
                customTitleRes = R.string.ev_setting_mode_caption,
                customDescriptionRes = R.string.misuse_protection_text,
                customPrimaryButtonTitleRes = R.string.ok,
                showErrorInfo = false,
                error = errorResult
            )
        } else {
            OverlayResErrorData(
                customTitleRes = R.string.mode_is_not_suppored_caption,
                customDescriptionRes = R.string.mode_is_not_suppored_text,
                customPrimaryButtonTitleRes = R.string.ok,
                showErrorInfo = false,
                error = errorResult
            )
        }

        // Each call to this method sends exactly one dialog, and it reaches this line only when
        // neither misuse check held.
        dialogs.process(data)
    }
}
