package lanvezo

import app.ui10.unwrapResult

internal class LanveZoRepository(private val api: LanveZoApi) {

    /**
     * Fetch the plug-and-charge overview.
     *
     * @param vin Car identifier.
     */
    suspend fun fetchOverview(vin: String) = api.fetchOverview(vin).unwrapResult()

    /**
     * Install and uninstall pass vin and eMAID unchanged and unwrap the same way as fetchOverview.
     */
    suspend fun installContract(vin: String, emaid: String) = api.installContract(vin, emaid).unwrapResult()

    suspend fun uninstallContract(vin: String, emaid: String) = api.uninstallContract(vin, emaid).unwrapResult()

    /** [fetchOverview] under the name the plug-and-charge view models' factories take it by (as OverviewService). */
    suspend fun getOverview(vin: String) = fetchOverview(vin)
  
}
