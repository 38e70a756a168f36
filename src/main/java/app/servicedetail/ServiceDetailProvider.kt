package app.servicedetail

/**
 * The selected service's flow (the service detail loader, as CountryMatchCheck names its country
 * lookup; its Koin definition passes ServiceDataSource).
 */
typealias ServiceDetailProvider = ServiceDataSource
