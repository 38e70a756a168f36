package app.auth

import app.certificate.update.AnalyticsTracker
import app.ui9.logInfoTagged

/*
 * The sign-in redirect's tracking steps. No analytics backend is wired for them, so each one
 * records its step in the app log (the parameter names only, never their values: they hold the
 * authorization code and the id token).
 */

/** The identity provider sent the browser back to the app. */
internal fun AnalyticsTracker.trackSuccessfulAppLogin(params: Map<String, String?>) =
    logInfoTagged("login") { "Login redirect reached the app with ${params.keys.sorted()}" }

/** The redirect carries an authorization result. */
internal fun AnalyticsTracker.trackSuccessfulLogin(params: Map<String, String?>) =
    logInfoTagged("login") { "Login succeeded: code ${if (params["code"] != null) "present" else "missing"}" }

/** The redirect carries an id token, for a user that was (or was not) expected to be signed in. */
internal fun AnalyticsTracker.trackLoginToken(params: Map<String, String?>, expectedLoggedUser: Boolean) =
    logInfoTagged("login") {
        "Login token ${if (params["id_token"] != null) "received" else "missing"}, signed-in user expected: $expectedLoggedUser"
    }
