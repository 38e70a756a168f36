package app.ui10

import android.graphics.drawable.Drawable
import api.error.ApiErrorException
import app.graphics.DrawableTints
import app.logging.LogCategory
import app.logging.LogLevel
import logs.log
import app.result.Outcome
import app.network.result.ApiError
import app.network.result.NetworkError
import app.network.result.Result
import app.network.result.Success
import app.network.result.UnknownError

/**
 * Sets the tint of a Drawable
 */
fun setTint(drawable: Drawable, color: Int) {
    DrawableTints.setTint(drawable, color)
}

/**
 * Maps network results to Outcome values
 */
fun Result.unwrapResult(): Outcome<Any?> = when (this) {
    is Success -> Outcome.success(value)
    is ApiError -> Outcome.failure(ApiErrorException(code, error, traceContext, message))
    is NetworkError -> {
        // Network and unknown failures are logged before being returned as failures; API errors
        // are wrapped without logging.
        log(LogLevel.Error, LogCategory.Kitten)
        Outcome.failure(error)
    }
    is UnknownError -> {
        log(LogLevel.Error, LogCategory.Kitten)
        Outcome.failure(error)
    }
}
