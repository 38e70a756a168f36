package app.servicedetail

/** The service data source as the service dashboard's view model names it. */
typealias ServiceStatusSource = ServiceDataSource
