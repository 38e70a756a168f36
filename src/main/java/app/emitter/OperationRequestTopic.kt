/*
 * Value-compared key made of user, VIN, domain and an optional group, which may be null.
 */
package app.emitter

data class OperationRequestTopic(
    val userId: String,
    val vin: String,
    val domain: String,
    val group: String?
)
