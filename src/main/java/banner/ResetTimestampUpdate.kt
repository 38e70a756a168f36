/*
 * Writes a zero ServicePartnerBanner timestamp into the owner's clock, undoing
 * RefreshTimestampUpdate.
 */
package banner

import app.banner.ServicePartnerBanner

class ResetTimestampUpdate(private val owner: CarStateViewModel) {

	suspend fun run() {
		owner.clock.update(ServicePartnerBanner(0L))
	}
}
