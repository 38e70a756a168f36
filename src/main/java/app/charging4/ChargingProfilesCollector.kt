package app.charging4

import app.action3.FlowHelper
import app.screens2.collectAndLoad
import kotlinx.coroutines.CoroutineScope

/**
 * Passes each value from the profiles flow to owner.onChargingProfiles.
 */
class ChargingProfilesCollector(private val owner: ChargingViewModel) : suspend (CoroutineScope) -> Unit {
    // The form the view model's init runs, with the trailing completion argument (not needed here).
    constructor(owner: ChargingViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.observe(owner.chargingProfilesSource).collectAndLoad() { owner.onChargingProfiles(it) }
    }
}
