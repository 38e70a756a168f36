/*
 * Turns the owner's notifier into a flow and passes every value to a kind 14 ProcessingCollector.
 */
package banner

import app.action3.FlowHelper
import app.flow15.ProcessingCollector
import kotlinx.coroutines.CoroutineScope

class BannerStateEmitter(private val owner: CarStateViewModel) {

	suspend fun emit(scope: CoroutineScope) {
		FlowHelper.toFlow(owner.notifier).collect(ProcessingCollector(14, owner, scope))
	}
}
