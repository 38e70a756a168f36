package app.outcome

import app.vehicle11.ObstacleArea

/**
 * Result of a keychain or encrypted-file operation: its [Success.value] or, on failure, the error
 * in [Failure.value]. Failures are returned, never thrown.
 */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure(val value: ObstacleArea) : Outcome<Nothing>()
}
