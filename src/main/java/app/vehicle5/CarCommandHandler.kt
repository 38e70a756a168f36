/*
 * Triggers air conditioning and then honk-and-flash from a single snapshot returned by
 * flashController.fetchName(). For each capability, only a ViewMode.Active status selects the
 * dedicated executor, and any other status sends shortcut commands through commandSender instead.
 */
package app.vehicle5

import app.account2.UserNameFetcher
import app.action3.SuspendHandler
import aircon.AirConditionStarter
import app.parking.pay.FlashCommandExecutor
import app.parking.pay.HonkAndFlashMode
import app.settings8.ViewMode
import app.ui10.getCapabilityStatus
import app.vehicle.delivery.CapabilityId
import app.vehicle.status2.CommandRequestHandler
import shortcut.ShortcutId as ShortcutCommand

class CarCommandHandler(
    val airConditioner: AirConditionStarter,
    val honkAndFlash: FlashCommandExecutor,
    val flashController: UserNameFetcher,
    val commandSender: CommandRequestHandler
) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(param: Unit): Unit {
        return dispatchCommand()
    }

    suspend fun dispatchCommand() {
        val info = flashController.fetchName()
        if (info.getCapabilityStatus(
                CapabilityId.AirConditioning
            ) != ViewMode.Active
        )
            commandSender.processCommand(ShortcutCommand.StartAirCondition)
        else airConditioner.handle(Unit)
        if (info.getCapabilityStatus(
                CapabilityId.HonkAndFlash
            ) != ViewMode.Active
        ) {
            // Each path issues two requests in order: HonkFlash or HonkAndFlash first, then Flash.
            // Because the calls suspend one after another, an exception from the first skips the
            // second.
            commandSender.processCommand(ShortcutCommand.HonkFlash)
            commandSender.processCommand(ShortcutCommand.Flash)
        } else {
            honkAndFlash.execute(HonkAndFlashMode.HonkAndFlash)
            honkAndFlash.execute(HonkAndFlashMode.Flash)
        }
    }
}
