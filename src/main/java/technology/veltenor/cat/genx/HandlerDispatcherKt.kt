package technology.veltenor.cat.genx

import app.scheduling.HandlerDispatcher
import technology.cariad.cat.utility.result.Result

/**
 * Runs [block] on this dispatcher's thread.
 */
internal fun HandlerDispatcher.post(block: () -> Unit) = post2(Runnable(block))

/**
 * Hands a finished operation's [block] to this dispatcher's thread.
 */
internal fun HandlerDispatcher.postCompleted(block: () -> Unit) = post(block)

/**
 * Calls [completion] with [result] on this dispatcher's thread.
 */
internal fun <T> HandlerDispatcher.postCompleted(completion: (T) -> Unit, result: T) = post { completion(result) }

/**
 * Reports [value] as a success to [resultHandler] on this dispatcher's thread.
 */
internal fun <T, E> HandlerDispatcher.postSuccess(resultHandler: (Result<T, E>) -> Unit, value: T) =
    post { resultHandler(Result.Success(value)) }

/**
 * Reports [error] as a failure to [resultHandler] on this dispatcher's thread.
 */
internal fun <T, E> HandlerDispatcher.postFailure(resultHandler: (Result<T, E>) -> Unit, error: E) =
    post { resultHandler(Result.Failure(error)) }
