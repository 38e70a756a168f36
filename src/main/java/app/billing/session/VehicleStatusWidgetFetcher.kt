/*
 * Loads the WidgetsApi through source.currency and requests the vehicle-status widget for label.
 */
package app.billing.session

class VehicleStatusWidgetFetcher(
    private val source: BillingRecord,
    private val label: String,
) {
    suspend fun fetch() = source.currency.loadNext<cz.prinenix.api.bff_widgets.v2.WidgetsApi>().getVehicleStatusWidget(label)
}
