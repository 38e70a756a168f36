/*
 * Holds the services screen's state: per-section enabled, loading and unavailable flags, an error
 * and a web shop URL. It also carries visibility values derived from those fields. These are
 * computed once when an instance is built, so every copy recomputes them from its own flags.
 */
package app.services

import app.state5.ErrorInfo
import app.state5.Listener

data class ViewState(
    val error: ErrorInfo? = null,
    val isRefreshing: Boolean = false,
    val isSkodaServicesEnabled: Boolean = false,
    val isCareAndInsuranceEnabled: Boolean = false,
    val isDataServicesEnabled: Boolean = false,
    val isSkodaServicesLoading: Boolean = true,
    val isCareAndInsuranceLoading: Boolean = true,
    val isZensaniaSubscriptionLoading: Boolean = true,
    val isZensaniaSubscriptionUnavailable: Boolean = false,
    val isSkodaServicesDataUnavailable: Boolean = false,
    val isCareAndInsuranceDataUnavailable: Boolean = false,
    val webShopUrl: String
) : Listener {

    /**
     * Data services count whenever they are enabled, since there is no unavailable flag for them.
     */
    val hasAvailableData: Boolean =
        ((this.isSkodaServicesEnabled && !this.isSkodaServicesDataUnavailable) || (this.isCareAndInsuranceEnabled && !this.isCareAndInsuranceDataUnavailable) || this.isDataServicesEnabled)
    /**
     * All three loading flags default to true, so a new state counts as loading until each stream
     * reports.
     */
    val isAnyLoading: Boolean =
        (this.isSkodaServicesLoading || this.isCareAndInsuranceLoading || this.isZensaniaSubscriptionLoading)
    /**
     * An unavailable section still shows if another has data; e.g. Skoda enabled but unavailable
     * plus care enabled and available gives hasAvailableData true, so both show.
     */
    val showSkodaServices: Boolean =
        this.isSkodaServicesEnabled && (!this.isSkodaServicesDataUnavailable || this.hasAvailableData)
    val showCareAndInsurance: Boolean =
        this.isCareAndInsuranceEnabled && (!this.isCareAndInsuranceDataUnavailable || this.hasAvailableData)
    val showDataServices: Boolean = this.isDataServicesEnabled
    val showNoServices: Boolean =
        (!this.showSkodaServices && !this.showCareAndInsurance && !this.isDataServicesEnabled)
    /**
     * With a new state's loading flags all true, the link stays hidden even when there is an error
     * and no section shows.
     */
    val showWebShopLink: Boolean =
        ((this.error != null) && !this.isAnyLoading && this.showNoServices)
    val isZensaniaSubscriptionAvailable: Boolean = !this.isZensaniaSubscriptionUnavailable

    override fun toString(): String =
        "State(error=$error, isRefreshing=$isRefreshing, isSkodaServicesEnabled=$isSkodaServicesEnabled" +
            ", isCareAndInsuranceEnabled=$isCareAndInsuranceEnabled, isDataServicesEnabled=$isDataServicesEnabled" +
            ", isSkodaServicesLoading=$isSkodaServicesLoading, isCareAndInsuranceLoading=$isCareAndInsuranceLoading" +
            ", isZensaniaSubscriptionLoading=$isZensaniaSubscriptionLoading" +
            ", isZensaniaSubscriptionUnavailable=$isZensaniaSubscriptionUnavailable" +
            ", isSkodaServicesDataUnavailable=$isSkodaServicesDataUnavailable" +
            ", isCareAndInsuranceDataUnavailable=$isCareAndInsuranceDataUnavailable, webShopUrl=$webShopUrl)"
}
