package app.enrollment2

import app.action3.FlowHelper
import app.banner.ServicePartnerBanner
import app.modules4.CoroutineDispatchers
import app.servicebannerstore.ServiceBannerPreferences
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.first

/**
 * The service partner banner's store as the car state view model holds it: the banner stamped when the user
 * postpones it (the current time) or clears it (0), kept in the app's preferences under "service_banner_" and the
 * selected car's VIN, where the banner's flow (ConvertAndCollect) reads it; nothing is kept with no car chosen.
 */
class CarStatusRepository(private val store: SpinService, private val cars: CoroutineDispatchers) {

    suspend fun update(banner: ServicePartnerBanner) {
        val vin = FlowHelper.toFlow(cars).first() as? Vin ?: return
        (store as ServiceBannerPreferences).preferences.setLong("service_banner_" + vin.value, banner.postponedTimestamp)
    }
}
