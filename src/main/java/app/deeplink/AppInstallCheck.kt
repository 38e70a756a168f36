package app.deeplink

import openapp.AppInfo

/**
 * Whether [app] is installed on the phone, as a Boolean for Kotlin callers of [EmailUpdateHandler]: its package name
 * goes to the event hub, whose answer (IntentDispatcher's package lookup) comes back from handleEmailUpdate.
 */
suspend fun EmailUpdateHandler.isInstalled(app: AppInfo): Boolean = handleEmailUpdate(app) as Boolean
