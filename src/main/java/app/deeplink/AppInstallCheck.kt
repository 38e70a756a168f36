package app.deeplink

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import openapp.AppInfo

/**
 * Whether [app] is installed on the phone, for Kotlin callers of [EmailUpdateHandler]: its package name goes to the
 * event hub, whose answer (IntentDispatcher's package lookup) comes back as a Boolean.
 */
suspend fun EmailUpdateHandler.isInstalled(app: AppInfo): Boolean =
    suspendCoroutineUninterceptedOrReturn { continuation -> handleEmailUpdate(app, continuation) }

/** The same check under the handler's own method name, as a suspend call. */
suspend fun EmailUpdateHandler.handleEmailUpdate(app: AppInfo): Boolean = isInstalled(app)
