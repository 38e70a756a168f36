package app.booking2

// Forwards the given id to the view model's lookup handler.
class SaveServiceCoroutine(
    private val owner: VehicleDetailViewModel,
    private val serviceId: String
) {
    suspend fun run() {
        // Nothing is caught here, so a failure from handleLookup reaches the caller.
        owner.settings.handleLookup(serviceId)
    }
}
