package belrozo

internal class GetBelroZoAction(
    private val repository: ServiceBundle,
    private val vin: String,
) {
    /**
     * Fetches the current status for this vin from the next api.
     */
    suspend fun execute() =
        repository.mapper.loadNext().getBelroZo(vin)
}
