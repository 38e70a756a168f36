/*
 * Collects the owner's vehicleScanner as a flow into StateCollector kind 0, suspending until
 * collection ends.
 */
package banner

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope

class BannerStateCollector(private val owner: CarStateViewModel) {

	suspend fun collect(scope: CoroutineScope) {
		FlowHelper.toFlow(owner.vehicleScanner).collect(StateCollector(owner, 0))
	}
}
