/*
 * Holds an Int equality extension and an ordinal-based active check for AirConditioningState.
 */
package app.ui10

import app.climate6.AirConditioningState

object StatusChecks {
    fun Int.inv(
            other: Int
    ): Boolean {
        return this == other
    }

    fun AirConditioningState.isActiveStatus(): Boolean {
        // The result depends on enum declaration order, so reordering the constants changes it.
        return when (ordinal) {
            1, 2, 3, 4, 8, 9 -> true

            else -> false

        }

    }
}
