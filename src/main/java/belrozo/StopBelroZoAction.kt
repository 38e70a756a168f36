package belrozo

class StopBelroZoAction(
    private val dataSource: BelroZoRemoteDataSource,
    private val vin: String,
) {

    /**
     * Sends the stop request for the VIN this action was built with, loading the data source's API
     * on each call.
     */
    suspend operator fun invoke() =
        dataSource.api.load().stopBelroZo(vin = vin)
}
