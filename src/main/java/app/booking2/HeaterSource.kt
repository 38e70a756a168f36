package app.booking2

/**
 * Log message for the appointment view model's booking steps; [kind] picks the step that is logged.
 */
internal class HeaterSource(
    private val viewModel: AppointmentViewModel,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> "Opening the service booking page for ${viewModel.getState().userCountryCode}"
        4 -> "Service partner country does not match ${viewModel.getState().userCountryCode}, using the fallback action"
        9 -> "No service booking page for ${viewModel.getState().userCountryCode}, using the fallback action"
        10 -> "Booking URL handled, clearing loading"
        11 -> "Booking completed, clearing loading"
        else -> "Appointment booking step $kind"
    }
}
