/*
 * Converts the app's network Result into kotlin.Result and wraps DrawableCompat tinting. Success
 * becomes a success holding its value cast to D. ApiError becomes an ApiErrorException with its
 * code, trace context and message, plus the error only when it is a ConsentError, otherwise null.
 * Network and unknown errors are logged, then returned as failures holding their own error.
 */
package app.ui10

import android.graphics.drawable.Drawable
import api.error.ApiErrorException
import androidx.core.graphics.drawable.DrawableCompat
import app.consent3.ConsentError
import app.logging.LogCategory
import app.logging.LogLevel
import app.logging.log
import app.network.result.ApiError
import app.network.result.NetworkError
import app.network.result.Result
import app.network.result.Success
import app.network.result.UnknownError

/**
 * Sets the tint of a Drawable
 */
fun setTint(drawable: Drawable, color: Int) {
    DrawableCompat.setTint(drawable, color)
}

/**
 * Maps network results to Outcome values
 */
@Suppress("UNCHECKED_CAST")
fun <D> Result<D, *>.unwrapResult(): kotlin.Result<D> = when (this) {
    is Success<*> -> kotlin.Result.success(value as D)
    is ApiError<*> -> kotlin.Result.failure(ApiErrorException(code, error as? ConsentError, traceContext, message))
    is NetworkError -> {
        // Logged at Error level under the Kitten category before being returned; ApiError cases
        // are not logged here.
        log(LogLevel.Error, LogCategory.Kitten, error)
        kotlin.Result.failure(error)
    }
    is UnknownError -> {
        log(LogLevel.Error, LogCategory.Kitten, error)
        kotlin.Result.failure(error)
    }
}
