/*
 * Wraps one CommissionSpec reason as an ObstacleArea, compared by data-class equality.
 */
package rpa

data class Disabled(
    val reason: CommissionSpec,
) : ObstacleArea
