package technology.cariad.cat.utility.result

/**
 * The outcome of an operation of the car's SDK: its [Success.value] or its [Failure.error].
 */
sealed class Result<out T, out E> {
    data class Success<out T, out E>(val value: T) : Result<T, E>()

    data class Failure<out T, out E>(val error: E) : Result<T, E>()
}
