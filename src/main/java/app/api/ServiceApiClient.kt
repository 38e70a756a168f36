package app.api

/** The subscription backend's client under the package its overview and checkout callers name. */
typealias ServiceApiClient = app.payment.ServiceApiClient
