/*
 * Wraps vehicleScanner in two IndexedFlow layers, drops consecutive duplicates and feeds mapped
 * results to StateCollector kind 1.
 */
package banner

import app.action3.FlowHelper
import app.collect.FlowUtils
import car.rpa.PairingFlowCollector
import flow.IndexedFlow

class ServiceBannerCollector(private val owner: CarStateViewModel) {

	suspend fun collect() {
		val source = IndexedFlow(FlowHelper.toFlow(owner.vehicleScanner), 25)
		// flatMapLatest cancels the previous inner flow whenever a new distinct value arrives.
		FlowUtils.flatMapLatest(
			FlowUtils.distinctUntilChanged(IndexedFlow(source, 26)),
			PairingFlowCollector(3, null, 2)
		).collect(StateCollector(owner, 1))
	}
}
