package banner

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

class PollTimeoutCollector(private val startTimestamp: Long?) {

	// Checks every five seconds and emits once more than two minutes have passed since the start.
	suspend fun collect(collector: FlowCollector<Unit>) {
		// A null start timestamp means no timeout is tracked, so nothing is ever emitted.
		val start = startTimestamp ?: return
		delay(5 * 1000L)
		while (true) {
			val now = System.currentTimeMillis()
			// Strictly more than 120000 ms must pass; the first check runs five seconds after the
			// call.
			if (now - start > 2 * 60 * 1000L) {
				collector.emit(Unit)
				break
			}
			delay(5 * 1000L)
		}
	}
}
