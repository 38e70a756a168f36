package app.climate4

import app.actions3.ServiceStatusProvider
import app.climate6.SeatHeating
import app.screens2.next

/*
 * The seat heating screen's actions (SeatScreen binds them): a seat tapped switches between on and off (a seat
 * the car reports no value for stays not available), its change animated; saving is offered while the seats
 * differ from the car's settings, never in demo mode (withCurrentSeatAdjustments).
 */

/** The seat heating as the car last reported it (the view model keeps it as pending; SettingsSync sends from it). */
val SettingsViewModel.originalSettings: SeatHeating get() = pending

/** The seat heating's send use case (the view model's apiClient), which SettingsSync calls. */
val SettingsViewModel.powerSource: ServiceStatusProvider get() = apiClient

/** Back to the previous screen. */
fun SettingsViewModel.onGoBack() {
    remoteSource.invoke()
}

fun SettingsViewModel.onLeftSeatToggle() = toggleSeat { copy(leftSeat = leftSeat.next()) }

fun SettingsViewModel.onRightSeatToggle() = toggleSeat { copy(rightSeat = rightSeat.next()) }

fun SettingsViewModel.onLeftRearSeatToggle() = toggleSeat { copy(leftRearSeat = leftRearSeat?.next()) }

fun SettingsViewModel.onRightRearSeatToggle() = toggleSeat { copy(rightRearSeat = rightRearSeat?.next()) }

/** Sends the seats as shown to the car (SettingsSync). */
fun SettingsViewModel.onSave() {
    launch(SettingsSync(this))
}

private fun SettingsViewModel.toggleSeat(change: CarSeatsState.() -> CarSeatsState) {
    setState(state.change().copy(seatAnimationDuration = TIMEOUT_MS).withCurrentSeatAdjustments(originalSettings))
}

/** The seat heating with its seats under the car seats screen's names (front = engine, rear = headlight), as SettingsSync sends it. */
fun SeatHeating.copy(leftEngine: Boolean?, rightEngine: Boolean?, leftHeadlight: Boolean?, rightHeadlight: Boolean?): SeatHeating =
    copy(frontLeft = leftEngine, frontRight = rightEngine, rearLeft = leftHeadlight, rearRight = rightHeadlight)
