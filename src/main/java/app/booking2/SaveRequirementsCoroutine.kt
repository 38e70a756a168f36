package app.booking2

// Forwards the given id to the view model's string update handler.
class SaveRequirementsCoroutine(
    private val viewModel: VehicleDetailViewModel,
    private val serviceId: String
) {
    /**
     * Suspends only as long as handleStringUpdate does. Nothing is caught here, so a failure
     * propagates to the caller.
     */
    suspend fun run() {
        viewModel.permissions.handleStringUpdate(serviceId)
    }
}
