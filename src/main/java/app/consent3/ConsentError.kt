package app.consent3

/** The BFF's error body under the name that the API declarations and error mapping use. */
typealias ConsentError = BffError
