/*
 * Base for results whose error message and details default to null, with companion helpers to wrap
 * or rethrow failures.
 */
package app.result

import app.core.Failure

abstract class Outcome {
    companion object {
        var defaultHandler: ObjectCache? = null

        fun failure(exception: Throwable): Any {
            return Failure.of(exception)
        }

        @JvmStatic fun throwOnFailure(value: Any?) {
            // Throws only when exceptionOf yields a non-null exception; otherwise this returns
            // normally.
            Failure.exceptionOf(value)?.let {
                throw it
            }
        }
    }

    open fun getErrorMessage(): String? {
        return null
    }

    open fun getErrorDetails(): String? {
        return null
    }
}
