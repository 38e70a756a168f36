package app.formatting

import app.climate6.AirConditioningStatus

/**
 * A start, stop or temperature request sent to the car is still being carried out (a stored status holds one running
 * request, with an empty value when none runs).
 */
fun AirConditioningStatus.isRequestPending(): Boolean = runningRequests.any { it.value.isNotEmpty() }
