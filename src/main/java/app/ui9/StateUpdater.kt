/*
 * Writes log lines to FileLogger under a "*MS:" prefix plus a tag, at level 3 for info and 4 for
 * errors. Throwables also go to Crashlytics, and some helpers hand the message to analytics jobs
 * launched on DefaultScope instead of writing it directly. classTag derives the default tag from
 * the caller's class name. StateUpdater exposes these helpers under many alias names as static
 * methods for Java callers.
 */
package app.ui9

import analytics.LogEventJob
import app.components.Component
import app.ui.component.MissingScreenMessage
import analytics.LogLaunchState
import analytics.SetUserPropertyJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch3.DefaultScope
import app.logging.FileLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import formatting.MessageFormatter
import java.util.Locale
import java.util.regex.Pattern

fun Any.logFlow(message: () -> String) {
    // The message lambda goes to the job unevaluated; this returns once the job is launched.
    DefaultScope.instance.launch(block = SetUserPropertyJob(message, null) as suspend CoroutineScope.() -> Unit)
}

fun Any.logInfoTagged(tag: String?, message: () -> String) {
    // A null tag falls back to the receiver's class tag; the message is evaluated at once, on the
    // calling thread.
    FileLogger.writeLog("*MS:" + (tag?: classTag(
        instance = this
    )), 3, MessageFormatter.format(message()))
}

fun Any.logLazy(message: () -> String) {
    // No-op.
}

/**
 * Example: "app.ui9.StateUpdaterKt$logFlow$1" is cut at '$' to "app.ui9.StateUpdaterKt", then
 * after the last dot to "StateUpdaterKt", and returned as "StateUpdater". A name without a dot is
 * kept whole by substringAfterLast.
 */
fun classTag(instance: Any): String {
    val name= instance.javaClass.name
    val outerName= name.substringBefore('$')
    val simpleName= outerName.substringAfterLast('.', outerName)
    if (!(simpleName.length == 0)) {
        return simpleName.removeSuffix("Kt")
    }
    // Reached only when the segment before the first '$' ends up empty, so the full class name is
    // used as the tag.
    return name
}

fun Any.logThrowable(e: Throwable) {
    FileLogger.writeLog("*MS:" + classTag(
        instance = this
    ), 4, MessageFormatter.format(e.stackTraceToString()))
    // Runs after the file write, so the stack trace is in the local log even if reporting fails
    // afterwards.
    FirebaseCrashlytics.getInstance().recordException(e)
}

fun Any.logErrorTagged(tag: String?, message: () -> String) {
    FileLogger.writeLog("*MS:" + (tag?: classTag(
        instance = this
    )), 4, MessageFormatter.format(message()))
}

fun Enum<*>.toUpperSnake(): String {
    // The pattern is compiled on every call. Example: "FuelStation" matches "lS", which becomes
    // "l_S", giving "FUEL_STATION". Matches do not overlap, so "ABC" gives "A_BC".
    val pattern= Pattern.compile("(.)([A-Z])")
    val m= pattern.matcher(name)
    return m.replaceAll("\$1_\$2").uppercase(Locale.ROOT)
}

fun Any.logLaunched(message: () -> String) {
    // The owner is passed to the job along with the unevaluated message.
    DefaultScope.instance.launch(block = LogLaunchState(message, this@logLaunched, "7.8.2", null) as suspend CoroutineScope.() -> Unit)
}

fun Any.logSuspended(message: () -> String) {
    // The qualified this@logSuspended is needed because inside launch a bare this is the
    // CoroutineScope, which would give the wrong tag. The message is built only when the coroutine
    // runs.
    DefaultScope.instance.launch { FileLogger.writeLog("*MS:" + classTag(instance = this@logSuspended), 3, MessageFormatter.format(message())) }
}

/**
 * The logging helpers above under the names that their callers use, for Java callers and for
 * calls written on the file's class. Messages are built lazily, only when a helper writes them.
 */
object StateUpdater {
    /**
     * This line and every alias through dispatch write an info line tagged with the owner's class.
     * A message returning null is written as "null".
     */
    @JvmStatic fun update(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun log(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun logInfo(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun logDebug(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun post(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun launch(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun subscribe(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun attach(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun sendEvent(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun trace(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun execute(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun register(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun runInScope(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun dispatchToRepository(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    @JvmStatic fun dispatch(owner: Any, message: () -> Any?) = owner.logInfoTagged(null) { message().toString() }
    /**
     * Forwards to the no-op logLazy, so the message lambda is never invoked.
     */
    @JvmStatic fun logLazy(owner: Any, message: () -> Any?) = owner.logLazy { message().toString() }
    @JvmStatic fun logLaunched(owner: Any, message: () -> Any?) = owner.logLaunched { message().toString() }
    /**
     * This and logError with a lambda write at error level; the Throwable overloads below also
     * record to Crashlytics.
     */
    @JvmStatic fun report(owner: Any, message: () -> Any?) = owner.logErrorTagged(null) { message().toString() }
    @JvmStatic fun logError(owner: Any, message: () -> Any?) = owner.logErrorTagged(null) { message().toString() }
    @JvmStatic fun logError(owner: Any, e: Throwable) = owner.logThrowable(e)
    @JvmStatic fun reportError(owner: Any, e: Throwable) = owner.logThrowable(e)
    @JvmStatic fun reportFailure(owner: Any, e: Throwable) = owner.logThrowable(e)
    /** An error line under the given tag (the analytics jobs' LOG_EVENT, SET_USER_PROPERTY) instead of the owner's class. */
    @JvmStatic fun reportError(tag: String?, owner: Any, message: () -> Any?) = owner.logErrorTagged(tag) { message().toString() }
    @JvmStatic fun tag(owner: Any): String = classTag(owner)
    @JvmStatic fun tagOf(owner: Any): String = classTag(owner)
    @JvmStatic fun tagFor(owner: Any): String = classTag(owner)
    /**
     * The top-level function must be qualified here: an unqualified classTag inside this object
     * resolves to this member and would call itself. The tag aliases around it all go through this
     * member.
     */
    @JvmStatic fun classTag(owner: Any): String = app.ui9.classTag(owner)
    @JvmStatic fun describe(owner: Any): String = classTag(owner)
    /**
     * Both enum aliases give the upper snake form, e.g. FuelStation becomes "FUEL_STATION".
     */
    @JvmStatic fun of(value: Enum<*>): String = value.toUpperSnake()
    @JvmStatic fun analyticsKey(value: Enum<*>): String = value.toUpperSnake()

    /**
     * A server-driven [component] that no screen draws: "Unable to render ... No screen is associated
     * with this component." is logged as an error (under [tag], else this class's), then [onHandled] runs.
     */
    @JvmStatic fun handleComponent(tag: String?, component: Component, onHandled: () -> Unit) {
        // The receiver here is the StateUpdater object, so a null tag makes the line's tag
        // "StateUpdater".
        logErrorTagged(tag) { MissingScreenMessage(component, 0).invoke() as String }
        onHandled()
    }
}
