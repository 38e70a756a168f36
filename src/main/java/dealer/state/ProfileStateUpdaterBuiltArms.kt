package dealer.state

import app.dashboard.PickerViewModel
import app.feature.report.TripListViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The built arms of ProfileStateUpdater.java (left out of the build: its arms 1, 6 and 12 read
 * DepartureTimersState, ChargeSettingsViewModel and app.coroutines.Cancellable, which exist nowhere): the
 * completion step of a view model's loading flow, which clears the screen's refreshing flag once the flow ends.
 * [index] picks the view model, as its callers build it: 13 TripListViewModel (app.feature.report: ReportState's
 * isRefreshing), 9 PickerViewModel (app.activation2.ActionDispatcher: ViewState's isRefreshing). No caller that
 * builds passes another index; any other throws.
 */
class ProfileStateUpdater(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val index: Int,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        when (index) {
            9 -> (target as PickerViewModel).setState { copy(isRefreshing = false) }
            13 -> (target as TripListViewModel).setState { copy(isRefreshing = false) }
            else -> throw IllegalStateException("ProfileStateUpdater index $index is not built")
        }
    }
}
