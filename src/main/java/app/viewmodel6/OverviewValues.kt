package app.viewmodel6

import app.action3.ListenerInvoker
import app.flow15.AccountSupplier
import app.flow15.ConfigSupplier
import app.trip.stats.FuelPrice
import app.trip.stats.StatusType

// The values RefreshOverviewAction reads from its use cases: each runs the held producer once.

/** The fuel type the overview shows (the session cache's sorting), null before one is chosen. */
internal fun ConfigSupplier.latestValue(): StatusType? = invoke() as StatusType?

/** The fuel price the cache filters by (its restricted date and price), null when none is set. */
internal fun AccountSupplier.latestValue(): FuelPrice? = invoke() as FuelPrice?

/** Runs the listener invoker (it sends its analytics event) and gives its result. */
internal fun ListenerInvoker.latestValue(): Any? = invoke()
