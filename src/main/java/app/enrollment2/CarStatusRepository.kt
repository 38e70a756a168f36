package app.enrollment2

import app.banner.ServicePartnerBanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The service partner banner's store as the car state view model holds it: the banner stamped when the user
 * postpones it (the current time) or clears it (0); null until one is stored.
 */
class CarStatusRepository {
    private val current = MutableStateFlow<ServicePartnerBanner?>(null)

    /** The stored banner. */
    val banner: StateFlow<ServicePartnerBanner?> = current.asStateFlow()

    suspend fun update(banner: ServicePartnerBanner) {
        current.value = banner
    }
}
