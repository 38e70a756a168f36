/*
 * Writes the current epoch milliseconds into the owner's clock as a ServicePartnerBanner.
 */
package banner

import app.banner.ServicePartnerBanner

class RefreshTimestampUpdate(private val owner: CarStateViewModel) {

	suspend fun run() {
		owner.clock.update(ServicePartnerBanner(System.currentTimeMillis()))
	}
}
