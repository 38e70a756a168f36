package app.battery.maintenance

import app.action3.asFlow
import app.dispatch5.EventCollector

class StateCollector(private val owner: StringsViewModel) {

    suspend fun collectState() {
        // Every value from the state source goes through one EventCollector bound to the owning
        // view model.
        owner.deviceInfo.asFlow().collect(EventCollector(owner, 24))
    }
}
