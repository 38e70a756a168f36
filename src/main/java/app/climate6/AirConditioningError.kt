/*
 * Pairs an air-conditioning error type with an optional description text.
 */
package app.climate6

data class AirConditioningError(
    val type: AirConditioningErrorType,
    val description: String?
)
