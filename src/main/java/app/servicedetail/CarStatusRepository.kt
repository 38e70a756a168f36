package app.servicedetail

/** The service data source as the booking's mileage lookup names it. */
typealias CarStatusRepository = ServiceRefreshFlow
