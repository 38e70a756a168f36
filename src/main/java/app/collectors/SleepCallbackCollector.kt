package app.collectors

import app.booking2.ServiceListLoadViewModel
import app.booking2.VisibilityState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the signed-in user's validity flow into the service list's visibility (ServiceListLoadViewModel's
 * observeState, kind 8): the list shows while the flow reports a valid user (true, or a user's data), and hides
 * on false or no user. Assumption: this is the only kind its callers build.
 */
class SleepCallbackCollector(
    private val viewModel: ServiceListLoadViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> viewModel.updateState(VisibilityState(value != null && value != false))
            else -> throw IllegalArgumentException("No SleepCallbackCollector branch for kind $kind")
        }
    }
}
