/*
 * Models an expired subscription by name, id and expiry instant, printed under the label Expired.
 */
package app.charging.subscription

import java.time.Instant

data class ExpiredSubscription internal constructor(
    val name: String,
    val id: String,
    val expiryDate: Instant,
) : Subscription() {

    override fun toString(): String = "Expired(name=$name, id=$id, expiryDate=$expiryDate)"
}
