package app.loyalty

import app.action3.Producer
import app.cache2.ValidityTracker
import app.flow3.Loading
import app.session3.ListenerController

/**
 * The reward detail screen's view of the rewards store: invoked (a redeemed reward understood), the store
 * ([repository], the ListenerController) is reset as its execute does, so the rewards are loaded afresh.
 */
class ThemeViewModel(val repository: ConfigRepository) : Producer<Unit> {
    override fun invoke() {
        (repository as? ListenerController)?.let { it.stateFlow.value = Loading; (it.host as ValidityTracker).clear() }
    }
}
