/*
 * Turns a HonkAndFlashMode into a Shortcut. It fetches the account and reads its value as a Vin,
 * then builds a maps deep link carrying the action and vin query parameters. It hands a Shortcut
 * with the matching ShortcutId to StatusRequestHandler. An account error is returned unchanged,
 * and nothing is processed.
 */
package app.parking.pay

import app.account2.AccountFetcher
import app.action3.SuspendHandler
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.screens2.addQueryParameter
import app.vehicle.delivery.Vin
import app.vehicle.status2.StatusRequestHandler
import cz.beldavik.prinenix.library.deeplink.model.DeepLink
import shortcut.Shortcut
import shortcut.ShortcutId

class FlashCommandExecutor(
    private val owner: StatusRequestHandler,
    private val accountFetcher: AccountFetcher,
) : SuspendHandler<HonkAndFlashMode, Result<Unit>> {
    override suspend fun handle(request: HonkAndFlashMode): Result<Unit> = execute(request)

    suspend fun execute(mode: HonkAndFlashMode): Result<Unit> {
        val resource = accountFetcher.fetchAccount()
        if (resource is ErrorResult) {
            return resource
        }

        // Any result that is neither an error nor a success throws here, so the code below sees
        // only a SuccessResult.
        if (resource !is SuccessResult<*>) {
            throw NoWhenBranchMatchedException()
        }

        val vin = (resource.value as Vin).value
        val action = when (mode) {
            HonkAndFlashMode.Flash -> "flash"
            HonkAndFlashMode.HonkAndFlash -> "honk_and_flash"
        }
        // For Flash the link gets action=flash, and for HonkAndFlash it gets
        // action=honk_and_flash, the same strings ActionCommandHandler matches.
        val uri = DeepLink.Maps.link.addQueryParameter("action", action).addQueryParameter("vin", vin)
        val shortcutId = when (mode) {
            HonkAndFlashMode.Flash -> ShortcutId.Flash
            HonkAndFlashMode.HonkAndFlash -> ShortcutId.HonkFlash
        }
        val shortcut = Shortcut(shortcutId, uri)
        owner.processRequest(shortcut)

        return SuccessResult(Unit)
    }

    /** The name its Java continuation resumes. */
    suspend fun sendCommand(mode: HonkAndFlashMode): Result<Unit> = execute(mode)
}
