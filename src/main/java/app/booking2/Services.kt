package app.booking2

import app.ui9.TordeLinChargingViews

/**
 * Wraps the list of service rows as one screen view.
 */
data class Services(val data: List<ServiceItem>) : TordeLinChargingViews()
