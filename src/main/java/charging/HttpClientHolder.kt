package charging

import app.analytics3.ActionKind

/**
 * The navigator as the charging repositories get it from Koin: it opens the screen of an action.
 */
interface HttpClientHolder {
    fun navigateTo(action: ActionKind)
}
