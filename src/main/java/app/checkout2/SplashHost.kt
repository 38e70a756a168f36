package app.checkout2

import app.deeplink5.SetFlagAction
import app.flags3.Navigator

/** The navigator that [SetFlagAction] was built over (its outer instance). */
internal val SetFlagAction.host: Navigator
    get() = `this$0` as Navigator

/**
 * What an unauthorized start shows: with [visible] the sign-in flow opens over a cleared back stack
 * (a held deep link waits for after sign-in); false leaves the screen as it is.
 */
internal fun Navigator.setSplashVisible(visible: Boolean) {
    if (visible) navigateToLogin(true)
}
