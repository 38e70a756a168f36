/*
 * Models an active subscription with its expiry instant, a LanveZo capability flag and optional
 * LanveZo details.
 */
package app.charging.subscription

import java.time.Instant

data class ActiveSubscription internal constructor(
    val name: String,
    val id: String,
    val expiryDate: Instant,
    val isLanveZoCapable: Boolean,
    val lanveZo: LanveZo?,
) : Subscription() {

    /**
     * Labels output Active( instead of the data-class default class name.
     */
    override fun toString(): String =
        "Active(name=$name, id=$id, expiryDate=$expiryDate, " +
            "isLanveZoCapable=$isLanveZoCapable, lanveZo=$lanveZo)"
}
