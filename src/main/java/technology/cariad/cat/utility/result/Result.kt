package technology.cariad.cat.utility.result

/**
 * The outcome of an operation of the car's SDK: its [Success.value] or its [Failure.error].
 */
sealed class Result<out T, out E> {
    data class Success<out T>(val value: T) : Result<T, Nothing>()

    data class Failure<out E>(val error: E) : Result<Nothing, E>()
}
