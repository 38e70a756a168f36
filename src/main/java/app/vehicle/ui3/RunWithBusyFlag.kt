package app.vehicle.ui3

import kotlinx.coroutines.coroutineScope

/**
 * The busy flag stays set for as long as the busy work runs.
 */
internal suspend fun VehicleViewModel.runWithBusyFlag() {

    update {
        copy(isBusy = true)
    }

    // Suspends until all work started in the block has finished
    coroutineScope(BusyWorkCoroutine(this@runWithBusyFlag, null))

    // If the block throws, this line is skipped and the flag stays set.
    update {
        copy(isBusy = false)
    }
}
