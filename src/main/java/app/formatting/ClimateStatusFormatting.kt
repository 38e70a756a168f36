package app.formatting

import app.climate6.AirConditioningStatus

/** A start, stop or temperature request sent to the car is still being carried out. */
fun AirConditioningStatus.isRequestPending(): Boolean = runningRequests.isNotEmpty()
