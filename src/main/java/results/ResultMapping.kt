package results

/** Replaces the failure of this result with what [transform] makes of it; a success passes through unchanged. */
inline fun <T> Result<T>.mapFailure(transform: (Throwable) -> Throwable): Result<T> =
    fold(onSuccess = { Result.success(it) }, onFailure = { Result.failure(transform(it)) })
