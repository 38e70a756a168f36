package app.servicedetail

import app.action3.Producer
import app.cache2.ValidityTracker
import teldatro.ServiceDetailViewModel

/**
 * The reward detail's service observer (BadgeDataViewModel calls it once the selected service is cleared): the
 * service detail's validity stamp cleared, so the detail loads afresh, as [CacheClearProducer] does.
 */
class ServiceLoadCallback(val profileStore: ProfileStore) : Producer<Any?> {
    override fun invoke(): Any? {
        ((profileStore as ServiceDetailViewModel).callback as ValidityTracker).clear()
        return Unit
    }
}
