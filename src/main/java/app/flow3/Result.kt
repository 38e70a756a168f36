package app.flow3

/**
 * The outcome of a load: [SuccessResult], [ErrorResult] or [Loading].
 */
sealed interface Result<out T> : UiEvent<T>
