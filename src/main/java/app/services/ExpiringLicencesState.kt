/*
 * Listener state holding optional expiring-licences text, null by default and printed under the
 * name State.
 */
package app.services

import app.state5.Listener

data class ExpiringLicencesState(
    val expiringLicencesText: String? = null
) : Listener {

    override fun toString(): String = "State(expiringLicencesText=$expiringLicencesText)"
}
