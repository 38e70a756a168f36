@file:JvmName("StateUpdater")
package app.ui9

import analytics.LogEventJob
import analytics.LogLaunchState
import analytics.SetUserPropertyJob
import app.coroutine5.CoroutineLauncher
import app.dispatch3.DefaultScope
import app.logging.FileLogger
import app.ui10.ConnectorScreens
import base.StringUtils
import formatting.MessageFormatter
import java.util.Locale
import java.util.regex.Pattern

fun Any.logFlow(message: () -> String) {
    // The message lambda runs later on the default scope, not on the caller's thread.
    CoroutineLauncher.launch(DefaultScope.instance) {
        SetUserPropertyJob(message)
    }
}

fun Any.logInfoTagged(tag: String?, message: () -> String) {
    // The message is formatted at once, on the calling thread.
    FileLogger.writeLog("*MS:" + (tag?: classTag(
        instance = this
    )), 3, MessageFormatter.format(message()))
}

fun Any.logLazy(message: () -> String) {
    // No-op.
}

/**
 * For example, "a.b.FooKt$bar$1" becomes "FooKt" and then "Foo". An empty simple name falls back
 * to the full class name.
 */
fun classTag(instance: Any): String {
    val name= instance.javaClass.name
    val outerName= StringUtils.substringBefore(name, '$')
    val simpleName= StringUtils.substringAfterLast('.', outerName, outerName)
    if (!(simpleName.length == 0)) {
        return StringUtils.removeSuffix(simpleName, "Kt")
    }
    return name
}

fun Any.logThrowable(e: Throwable) {
    FileLogger.writeLog("*MS:" + classTag(
        instance = this
    ), 4, MessageFormatter.format(VehicleFeedbackContent.stackTraceToString(e)))
    ConnectorScreens.requireCrashlytics().recordException(e)
}

fun Any.logErrorTagged(tag: String?, message: () -> String) {
    FileLogger.writeLog("*MS:" + (tag?: classTag(
        instance = this
    )), 4, MessageFormatter.format(message()))
}

fun Enum<*>.toUpperSnake(): String {
    // Each lowercase-to-uppercase boundary gets an underscore, so fooBar gives "FOO_BAR". A run of
    // capitals such as "ABC" gives "A_BC".
    val pattern= Pattern.compile("(.)([A-Z])")
    val m= pattern.matcher(name)
    return m.replaceAll("\$1_\$2").uppercase(Locale.ROOT)
}

fun Any.logLaunched(message: () -> String) {
    CoroutineLauncher.launch(DefaultScope.instance) {
        LogLaunchState(message, this@logLaunched, "7.8.2")
    }
}

fun Any.logSuspended(message: () -> String) {
    CoroutineLauncher.launch(DefaultScope.instance) {
        LogEventJob(message)
    }
}
