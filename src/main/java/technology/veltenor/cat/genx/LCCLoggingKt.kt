/*
 * Wraps the lcclog logging functions so that each call made from this module is tagged with the
 * module name "GenX". Each wrapper is inline and forwards its message lambda unevaluated. The
 * string is therefore built only if the lcclog function invokes it.
 */
package technology.veltenor.cat.genx

import technology.veltenor.cat.lcclog.logDebug
import technology.veltenor.cat.lcclog.logError
import technology.veltenor.cat.lcclog.logInfo
import technology.veltenor.cat.lcclog.logVerbose
import technology.veltenor.cat.lcclog.logWarn

/**
 * The message lambda must be noinline because it is handed to another function as a value. The
 * inner call resolves to the lcclog function rather than recursing, because only that function
 * takes moduleName.
 */
internal inline fun Any.logVerbose(throwable: Throwable? = null, noinline message: () -> String) {
    logVerbose(
        throwable = throwable,
        moduleName = "GenX",
        message = message
    )
}

internal inline fun Any.logDebug(throwable: Throwable? = null, noinline message: () -> String) {
    logDebug(
        throwable = throwable,
        moduleName = "GenX",
        message = message
    )
}

internal inline fun Any.logInfo(throwable: Throwable? = null, noinline message: () -> String) {
    logInfo(
        throwable = throwable,
        moduleName = "GenX",
        message = message
    )
}

internal inline fun Any.logWarn(throwable: Throwable? = null, noinline message: () -> String) {
    logWarn(
        throwable = throwable,
        moduleName = "GenX",
        message = message
    )
}

internal inline fun Any.logError(throwable: Throwable? = null, noinline message: () -> String) {
    logError(
        throwable = throwable,
        moduleName = "GenX",
        message = message
    )
}
