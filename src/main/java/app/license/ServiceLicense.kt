package app.license

/** The license list and the payment summary name a service license so. */
typealias ServiceLicense = SkodaServiceLicense
