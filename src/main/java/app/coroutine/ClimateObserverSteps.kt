package app.coroutine

import kotlin.coroutines.Continuation

/*
 * The error steps of ClimateObserver's pipeline under the names its Java builds them by (made-up names for the
 * synthetic lambdas; built with their continuation slot, null, not kept): the retry step hands the error to the
 * observer's load state ([ConsumeItem]), the state flow's error step to its dialogs ([StoreItem]). Only an
 * ErrorResult is handled.
 */

/** ClimateObserver's retry step: [ConsumeItem]. */
class ParkingManeuver(private val owner: ClimateObserver) : suspend (Any?) -> Unit {
    constructor(owner: ClimateObserver, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(value: Any?) {
        if (value is app.flow3.ErrorResult) ConsumeItem(owner).invoke(value)
    }
}

/** ClimateObserver's state flow error step: [StoreItem]. */
class ViewModelHost(private val owner: ClimateObserver) : suspend (Any?) -> Unit {
    constructor(owner: ClimateObserver, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    override suspend fun invoke(value: Any?) {
        if (value is app.flow3.ErrorResult) StoreItem(owner).invoke(value)
    }
}
