package app.garage

/**
 * The garage view model's log messages, built only when logged ([kind] picks the step that logs:
 * 3 the garage refresh, 4 the services backup of a vehicle card, 5 the guest user's mode load).
 */
class EventData(
    private val viewModel: GuestViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> "fetchGarage(): refreshing the garage"
        4 -> "collectVehicleStatus(): backing up the vehicle"
        5 -> "observeGuestUser(): loading the modes of ${viewModel.getState().selectedVinForAction}"
        else -> throw IllegalStateException("EventData kind $kind left out")
    }
}
