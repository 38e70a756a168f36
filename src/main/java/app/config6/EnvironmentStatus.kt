/*
 * Pairs an Environment2 value with a flag telling whether it is active.
 */
package app.config6

data class EnvironmentStatus(
    val environment: Environment2,
    val isActive: Boolean,
)
