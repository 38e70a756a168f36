package app.flow3

/**
 * A finished load: [SuccessResult] or [ErrorResult], never [Loading].
 */
sealed interface SettledResult<out T> : Result<T>
