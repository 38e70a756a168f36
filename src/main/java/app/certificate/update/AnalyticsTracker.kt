package app.certificate.update

/** The login, push and VAS code name the environment source so. */
typealias AnalyticsTracker = ApiService
