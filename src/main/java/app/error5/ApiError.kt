/*
 * Pairs an error type with an optional free-text description.
 */
package app.error5

import app.vehicle.delivery.CapabilityErrorType as ErrorCallbackTask

data class ApiError(val type: ErrorCallbackTask, val description: String? = null)
