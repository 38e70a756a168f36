package app.flow3

// Other names that callers give the result family of this package.

/** A load's outcome, loading included. */
typealias LoadableResult = Result<*>

/** A load's outcome, loading included. */
typealias ResultState = Result<*>

/** A load's outcome, loading included. */
typealias LoadResult<T> = Result<T>

/** A load's outcome, loading included. */
typealias Result2<T> = Result<T>

/** A finished load: success or error. */
typealias DataResult = SettledResult<*>

/** A finished load: success or error. */
typealias ResultData<T> = SettledResult<T>

typealias LoadableData<T> = Result<T>

/** A failed load: the error arm of the result family. */
typealias Failure = ErrorResult
/** A load's outcome, loading included (IntroFlowFactory's name). */
typealias Resource<T> = Result<T>
