package app.api

/**
 * One operation of a backend service, as the operation-request topics name it: [service] is the
 * domain ("vehicle-access", "charging"), [operation] the operation within it ("lock", "wakeup").
 */
data class ApiRequest(val service: String, val operation: String)
